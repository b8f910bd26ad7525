/*
 * Holds one record of 41 text values behind plain getters and setters, with no logic linking them.
 * A caller fills it in one step through the 41-argument constructor, whose parameter order matches
 * the field declaration order, or creates it empty and calls setters one at a time. Instances
 * share no state and no call order is required; reading a field before any write returns null.
 * toString turns the held values into a single line of name='value' pairs.
 */
package com.qualazo.service.scan;

/**
 * Mutable and unsynchronized: every setter overwrites its field directly, so an instance that
 * several threads see needs outside locking if any of them writes.
 */
public class UserDetailModal {

    /**
     * Every field is a String, including those whose names suggest counts, weights, times or
     * flags; nothing here parses, trims or checks format, so a value such as "12.5" or "Y" is
     * stored and returned exactly as given, and null stays null.
     */
    private String counter;
    private String counterArea;
    /**
     * Because bag count and weight are text, a caller that compares or sums them must convert them
     * first; as strings, "10" sorts before "9".
     */
    private String dpsrBagCount;
    private String dpsrBagWeight;
    private String dpsrBoardNmb;
    private String dpsrCardPhoto;
    /**
     * Ordering check-in times by String comparison matches their time order only if every value
     * uses the same fixed-width format, which this class does not enforce.
     */
    private String dpsrCheckinTime;
    private String dpsrChnName;
    private String dpsrCtfId;
    private String dpsrCtfType;
    private String dpsrDeparture;
    private String dpsrDepartureChn;
    private String dpsrDestination;
    private String dpsrDestinationChn;
    private String dpsrEngName;
    /**
     * Sits between dpsrEngName and dpsrEtId both here and in the constructor's parameter list, so
     * its position in that list matches its position among the fields.
     */
    private String dpsrSeatclassIsFirst;
    private String dpsrEtId;
    private String dpsrFltCode;
    private String dpsrFltDate;
    private String dpsrFltTime;
    private String dpsrId;
    private String dpsrIsEticket;
    private String dpsrIsStopover;
    private String dpsrIsTransfer;
    private String dpsrSeatNmb;
    private String dpsrSeatclass;
    private String dsCode;
    /**
     * The two fc fields hold path text only; this class never opens, resolves or checks the paths.
     */
    private String fcCutpicPath;
    private String fcFullpicPath;
    private String stsBoard;
    private String stsBoardGate;
    private String stsBoardTime;
    private String stsFieldId;
    private String stsHasInf;
    private String stsHoldupReason;
    private String stsInfBoard;
    /**
     * stsIsHoldup and stsHoldupReason are independent fields: setting one never changes or clears
     * the other, so a caller that resets one must also reset the other itself.
     */
    private String stsIsHoldup;
    private String stsPscIsPass;
    private String stsPscLevle;
    private String stsPscTime;
    private String stsPscType;

    /**
     * Works like every other accessor pair, even though it is declared ahead of the constructors
     * rather than with the rest.
     */
    public String getDpsrSeatclassIsFirst() {
        return dpsrSeatclassIsFirst;
    }

    public void setDpsrSeatclassIsFirst(String dpsrSeatclassIsFirst) {
        this.dpsrSeatclassIsFirst = dpsrSeatclassIsFirst;
    }



    /**
     * Copies each argument into the field of the same name, one assignment per field, with no null
     * check and no change to the value. All 41 parameters are String, so two values passed in
     * swapped positions still compile and land silently in the wrong fields. The order follows the
     * field declarations: for example, the 15th argument is dpsrEngName, the 16th
     * dpsrSeatclassIsFirst and the 17th dpsrEtId.
     */
    public UserDetailModal(String counter, String counterArea, String dpsrBagCount,
                           String dpsrBagWeight, String dpsrBoardNmb, String dpsrCardPhoto, String dpsrCheckinTime, String dpsrChnName,
                           String dpsrCtfId, String dpsrCtfType,
                           String dpsrDeparture, String dpsrDepartureChn, String dpsrDestination, String dpsrDestinationChn,
                           String dpsrEngName,String dpsrSeatclassIsFirst,String dpsrEtId, String dpsrFltCode, String dpsrFltDate,
                           String dpsrFltTime, String dpsrId, String dpsrIsEticket,
                           String dpsrIsStopover, String dpsrIsTransfer, String dpsrSeatNmb, String dpsrSeatclass,
                           String dsCode, String fcCutpicPath, String fcFullpicPath, String stsBoard,
                           String stsBoardGate, String stsBoardTime, String stsFieldId, String stsHasInf,
                           String stsHoldupReason, String stsInfBoard, String stsIsHoldup, String stsPscIsPass,
                           String stsPscLevle, String stsPscTime, String stsPscType) {
        this.counter = counter;
        this.counterArea = counterArea;
        this.dpsrBagCount = dpsrBagCount;
        this.dpsrBagWeight = dpsrBagWeight;
        this.dpsrBoardNmb = dpsrBoardNmb;
        this.dpsrCardPhoto = dpsrCardPhoto;
        this.dpsrCheckinTime = dpsrCheckinTime;
        this.dpsrChnName = dpsrChnName;
        this.dpsrCtfId = dpsrCtfId;
        this.dpsrCtfType = dpsrCtfType;
        this.dpsrDeparture = dpsrDeparture;
        this.dpsrDepartureChn = dpsrDepartureChn;
        this.dpsrDestination = dpsrDestination;
        this.dpsrDestinationChn = dpsrDestinationChn;
        this.dpsrEngName = dpsrEngName;
        this.dpsrSeatclassIsFirst =dpsrSeatclassIsFirst;
        this.dpsrEtId = dpsrEtId;
        this.dpsrFltCode = dpsrFltCode;
        this.dpsrFltDate = dpsrFltDate;
        this.dpsrFltTime = dpsrFltTime;
        this.dpsrId = dpsrId;
        this.dpsrIsEticket = dpsrIsEticket;
        this.dpsrIsStopover = dpsrIsStopover;
        this.dpsrIsTransfer = dpsrIsTransfer;
        this.dpsrSeatNmb = dpsrSeatNmb;
        this.dpsrSeatclass = dpsrSeatclass;
        this.dsCode = dsCode;
        this.fcCutpicPath = fcCutpicPath;
        this.fcFullpicPath = fcFullpicPath;
        this.stsBoard = stsBoard;
        this.stsBoardGate = stsBoardGate;
        this.stsBoardTime = stsBoardTime;
        this.stsFieldId = stsFieldId;
        this.stsHasInf = stsHasInf;
        this.stsHoldupReason = stsHoldupReason;
        this.stsInfBoard = stsInfBoard;
        this.stsIsHoldup = stsIsHoldup;
        this.stsPscIsPass = stsPscIsPass;
        this.stsPscLevle = stsPscLevle;
        this.stsPscTime = stsPscTime;
        this.stsPscType = stsPscType;
    }

    /**
     * Getters return the stored reference as is. Since String is immutable, a caller cannot change
     * the record through a returned value, only through the setters.
     */
    public String getCounter() {
        return counter;
    }

    /**
     * Setters accept any value, including null and the empty string, and overwrite the previous
     * value with no check.
     */
    public void setCounter(String counter) {
        this.counter = counter;
    }

    public String getCounterArea() {
        return counterArea;
    }

    public void setCounterArea(String counterArea) {
        this.counterArea = counterArea;
    }

    public String getDpsrBagCount() {
        return dpsrBagCount;
    }

    public void setDpsrBagCount(String dpsrBagCount) {
        this.dpsrBagCount = dpsrBagCount;
    }

    public String getDpsrBagWeight() {
        return dpsrBagWeight;
    }

    public void setDpsrBagWeight(String dpsrBagWeight) {
        this.dpsrBagWeight = dpsrBagWeight;
    }

    public String getDpsrBoardNmb() {
        return dpsrBoardNmb;
    }

    public void setDpsrBoardNmb(String dpsrBoardNmb) {
        this.dpsrBoardNmb = dpsrBoardNmb;
    }

    public String getDpsrCardPhoto() {
        return dpsrCardPhoto;
    }

    public void setDpsrCardPhoto(String dpsrCardPhoto) {
        this.dpsrCardPhoto = dpsrCardPhoto;
    }

    public String getDpsrCheckinTime() {
        return dpsrCheckinTime;
    }

    public void setDpsrCheckinTime(String dpsrCheckinTime) {
        this.dpsrCheckinTime = dpsrCheckinTime;
    }

    public String getDpsrChnName() {
        return dpsrChnName;
    }

    public void setDpsrChnName(String dpsrChnName) {
        this.dpsrChnName = dpsrChnName;
    }

    /**
     * The certificate fields are stored separately, so this class does not check whether dpsrCtfId
     * suits dpsrCtfType.
     */
    public String getDpsrCtfId() {
        return dpsrCtfId;
    }

    public void setDpsrCtfId(String dpsrCtfId) {
        this.dpsrCtfId = dpsrCtfId;
    }

    public String getDpsrCtfType() {
        return dpsrCtfType;
    }

    public void setDpsrCtfType(String dpsrCtfType) {
        this.dpsrCtfType = dpsrCtfType;
    }

    public String getDpsrDeparture() {
        return dpsrDeparture;
    }

    public void setDpsrDeparture(String dpsrDeparture) {
        this.dpsrDeparture = dpsrDeparture;
    }

    public String getDpsrDepartureChn() {
        return dpsrDepartureChn;
    }

    public void setDpsrDepartureChn(String dpsrDepartureChn) {
        this.dpsrDepartureChn = dpsrDepartureChn;
    }

    public String getDpsrDestination() {
        return dpsrDestination;
    }

    public void setDpsrDestination(String dpsrDestination) {
        this.dpsrDestination = dpsrDestination;
    }

    public String getDpsrDestinationChn() {
        return dpsrDestinationChn;
    }

    public void setDpsrDestinationChn(String dpsrDestinationChn) {
        this.dpsrDestinationChn = dpsrDestinationChn;
    }

    public String getDpsrEngName() {
        return dpsrEngName;
    }

    public void setDpsrEngName(String dpsrEngName) {
        this.dpsrEngName = dpsrEngName;
    }

    public String getDpsrEtId() {
        return dpsrEtId;
    }

    public void setDpsrEtId(String dpsrEtId) {
        this.dpsrEtId = dpsrEtId;
    }

    public String getDpsrFltCode() {
        return dpsrFltCode;
    }

    public void setDpsrFltCode(String dpsrFltCode) {
        this.dpsrFltCode = dpsrFltCode;
    }

    public String getDpsrFltDate() {
        return dpsrFltDate;
    }

    public void setDpsrFltDate(String dpsrFltDate) {
        this.dpsrFltDate = dpsrFltDate;
    }

    public String getDpsrFltTime() {
        return dpsrFltTime;
    }

    public void setDpsrFltTime(String dpsrFltTime) {
        this.dpsrFltTime = dpsrFltTime;
    }

    public String getDpsrId() {
        return dpsrId;
    }

    /**
     * Changing dpsrId leaves every other field untouched; nothing in this class keeps it
     * consistent with dpsrEtId, dpsrCtfId or any other value.
     */
    public void setDpsrId(String dpsrId) {
        this.dpsrId = dpsrId;
    }

    public String getDpsrIsEticket() {
        return dpsrIsEticket;
    }

    public void setDpsrIsEticket(String dpsrIsEticket) {
        this.dpsrIsEticket = dpsrIsEticket;
    }

    public String getDpsrIsStopover() {
        return dpsrIsStopover;
    }

    public void setDpsrIsStopover(String dpsrIsStopover) {
        this.dpsrIsStopover = dpsrIsStopover;
    }

    public String getDpsrIsTransfer() {
        return dpsrIsTransfer;
    }

    public void setDpsrIsTransfer(String dpsrIsTransfer) {
        this.dpsrIsTransfer = dpsrIsTransfer;
    }

    public String getDpsrSeatNmb() {
        return dpsrSeatNmb;
    }

    public void setDpsrSeatNmb(String dpsrSeatNmb) {
        this.dpsrSeatNmb = dpsrSeatNmb;
    }

    public String getDpsrSeatclass() {
        return dpsrSeatclass;
    }

    public void setDpsrSeatclass(String dpsrSeatclass) {
        this.dpsrSeatclass = dpsrSeatclass;
    }

    public String getDsCode() {
        return dsCode;
    }

    public void setDsCode(String dsCode) {
        this.dsCode = dsCode;
    }

    public String getFcCutpicPath() {
        return fcCutpicPath;
    }

    /**
     * Storing a new path here does not update fcFullpicPath; the two paths are set independently.
     */
    public void setFcCutpicPath(String fcCutpicPath) {
        this.fcCutpicPath = fcCutpicPath;
    }

    public String getFcFullpicPath() {
        return fcFullpicPath;
    }

    public void setFcFullpicPath(String fcFullpicPath) {
        this.fcFullpicPath = fcFullpicPath;
    }

    public String getStsBoard() {
        return stsBoard;
    }

    public void setStsBoard(String stsBoard) {
        this.stsBoard = stsBoard;
    }

    public String getStsBoardGate() {
        return stsBoardGate;
    }

    public void setStsBoardGate(String stsBoardGate) {
        this.stsBoardGate = stsBoardGate;
    }

    public String getStsBoardTime() {
        return stsBoardTime;
    }

    public void setStsBoardTime(String stsBoardTime) {
        this.stsBoardTime = stsBoardTime;
    }

    public String getStsFieldId() {
        return stsFieldId;
    }

    public void setStsFieldId(String stsFieldId) {
        this.stsFieldId = stsFieldId;
    }

    public String getStsHasInf() {
        return stsHasInf;
    }

    /**
     * stsHasInf and stsInfBoard are separate strings, and neither setter looks at the other's
     * value.
     */
    public void setStsHasInf(String stsHasInf) {
        this.stsHasInf = stsHasInf;
    }

    public String getStsHoldupReason() {
        return stsHoldupReason;
    }

    public void setStsHoldupReason(String stsHoldupReason) {
        this.stsHoldupReason = stsHoldupReason;
    }

    public String getStsInfBoard() {
        return stsInfBoard;
    }

    public void setStsInfBoard(String stsInfBoard) {
        this.stsInfBoard = stsInfBoard;
    }

    public String getStsIsHoldup() {
        return stsIsHoldup;
    }

    public void setStsIsHoldup(String stsIsHoldup) {
        this.stsIsHoldup = stsIsHoldup;
    }

    public String getStsPscIsPass() {
        return stsPscIsPass;
    }

    public void setStsPscIsPass(String stsPscIsPass) {
        this.stsPscIsPass = stsPscIsPass;
    }

    public String getStsPscLevle() {
        return stsPscLevle;
    }

    /**
     * The misspelled property name is part of the public method names, so renaming this pair
     * changes what every caller must call.
     */
    public void setStsPscLevle(String stsPscLevle) {
        this.stsPscLevle = stsPscLevle;
    }

    public String getStsPscTime() {
        return stsPscTime;
    }

    public void setStsPscTime(String stsPscTime) {
        this.stsPscTime = stsPscTime;
    }

    public String getStsPscType() {
        return stsPscType;
    }

    public void setStsPscType(String stsPscType) {
        this.stsPscType = stsPscType;
    }

    /**
     * Leaves all 41 fields null. An instance built this way is then filled through the setters,
     * and until they run, toString shows its values as 'null'.
     */
    public UserDetailModal() {
    }

    @Override
    public String toString() {
        // Builds the text by String concatenation. Each value is wrapped in single quotes through
        // the '\'' char literal, and a null field becomes the word null inside them. For example,
        // counter set to "A1" and counterArea left null gives counter='A1', counterArea='null'.
        // The output does not list fields in exactly the order they are declared, so read it by
        // name rather than by position.
        return "UserDetailModal{" +
                "counter='" + counter + '\'' +
                ", counterArea='" + counterArea + '\'' +
                ", dpsrBagCount='" + dpsrBagCount + '\'' +
                ", dpsrBagWeight='" + dpsrBagWeight + '\'' +
                ", dpsrBoardNmb='" + dpsrBoardNmb + '\'' +
                ", dpsrCardPhoto='" + dpsrCardPhoto + '\'' +
                ", dpsrCheckinTime='" + dpsrCheckinTime + '\'' +
                ", dpsrChnName='" + dpsrChnName + '\'' +
                ", dpsrCtfId='" + dpsrCtfId + '\'' +
                ", dpsrCtfType='" + dpsrCtfType + '\'' +
                ", dpsrDeparture='" + dpsrDeparture + '\'' +
                ", dpsrDepartureChn='" + dpsrDepartureChn + '\'' +
                ", dpsrDestination='" + dpsrDestination + '\'' +
                ", dpsrDestinationChn='" + dpsrDestinationChn + '\'' +
                ", dpsrEngName='" + dpsrEngName + '\'' +
                ", dpsrEtId='" + dpsrEtId + '\'' +
                ", dpsrFltCode='" + dpsrFltCode + '\'' +
                ", dpsrFltDate='" + dpsrFltDate + '\'' +
                ", dpsrFltTime='" + dpsrFltTime + '\'' +
                ", dpsrId='" + dpsrId + '\'' +
                ", dpsrIsEticket='" + dpsrIsEticket + '\'' +
                ", dpsrIsStopover='" + dpsrIsStopover + '\'' +
                ", dpsrIsTransfer='" + dpsrIsTransfer + '\'' +
                ", dpsrSeatNmb='" + dpsrSeatNmb + '\'' +
                ", dpsrSeatclass='" + dpsrSeatclass + '\'' +
                ", dsCode='" + dsCode + '\'' +
                ", fcCutpicPath='" + fcCutpicPath + '\'' +
                ", fcFullpicPath='" + fcFullpicPath + '\'' +
                ", stsBoard='" + stsBoard + '\'' +
                ", stsBoardGate='" + stsBoardGate + '\'' +
                ", stsBoardTime='" + stsBoardTime + '\'' +
                ", stsFieldId='" + stsFieldId + '\'' +
                ", stsHasInf='" + stsHasInf + '\'' +
                ", stsHoldupReason='" + stsHoldupReason + '\'' +
                ", stsInfBoard='" + stsInfBoard + '\'' +
                ", stsIsHoldup='" + stsIsHoldup + '\'' +
                ", stsPscIsPass='" + stsPscIsPass + '\'' +
                ", stsPscLevle='" + stsPscLevle + '\'' +
                ", stsPscTime='" + stsPscTime + '\'' +
                ", stsPscType='" + stsPscType + '\'' +
                '}';
    }
}
