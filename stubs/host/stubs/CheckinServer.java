/*
 * Stand-in for the airline check-in server, which can't be had here. Each request is a POST of
 * JSON to /<code>; the answer is computed from the request and the data it holds, loaded from
 * stubs/checkin-data.json: tickets (passenger, certificate, mobile, flight, date, route, status,
 * seat), flights (seats, gate, boarding time) and frequent-flyer programmes by airline. It issues
 * the verification codes itself and logs each in place of the SMS.
 */
package stubs;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps all state in the JSON loaded at construction: check-in (/300004) and cancel (/300005)
 * rewrite seatNo and tktStatus on the ticket objects in place, later requests see those changes,
 * and the synchronized answer handles one request at a time, so two requests cannot take the same
 * seat. Paths /1049999, /300001, /300002 and /1040014 are answered without a ticket. Every other
 * path first finds the ticket from tktNo, then its flight under the key "flightNo/flightDate".
 * /300002 succeeds only after /300001 has stored a code for the same mobile, and that code stays
 * valid until another /300001 replaces it.
 */
public class CheckinServer extends LocalServer {

    private static final String OPEN = "OPEN FOR USE";
    private static final String CHECKED_IN = "CHECKED IN";

    private final JSONObject data;
    private final JSONArray tickets;
    private final Random random = new SecureRandom();
    /** The verification code last sent to each mobile: the SMS log. */
    public final Map<String, String> codes = new ConcurrentHashMap<>();

    public CheckinServer(String address) throws IOException {
        super(address);
        data = JSON.parseObject(new String(Files.readAllBytes(Paths.get("stubs/checkin-data.json")), "UTF-8"));
        tickets = data.getJSONArray("tickets");
    }

    @Override
    protected synchronized String answer(String path, String body) {
        JSONObject request = JSON.parseObject(body);
        JSONObject answer = new JSONObject();
        switch (path) {
            case "/1049999":
                answer.put("supportedCkiMethods", data.get("supportedCkiMethods"));
                answer.put("markedWords", data.get("markedWords"));
                return answer.toJSONString();
            case "/300001":
                return sendCode(request.getString("mobile"), answer);
            case "/300002":
                return travels(request, answer);
            case "/1040014":
                JSONArray programmes = data.getJSONObject("ffp").getJSONArray(request.getString("airlineCode"));
                answer.put("ffpList", programmes == null ? new JSONArray() : programmes);
                return answer.toJSONString();
            default:
                break;
        }
        JSONObject ticket = findTicket(request.getString("tktNo"));
        if (ticket == null) {
            // "result" answers a cancel, "resultCode" the other requests.
            answer.put("result", 1);
            return fail(answer, "未找到客票");
        }
        JSONObject flight = data.getJSONObject("flights").getJSONObject(ticket.getString("flightNo") + "/" + ticket.getString("flightDate"));
        switch (path) {
            case "/300003":
                JSONArray free = new JSONArray();
                for (Object seat : flight.getJSONArray("seats")) {
                    if (holder(ticket, (String) seat) == null) {
                        free.add(seat);
                    }
                }
                answer.put("resultCode", 1);
                answer.put("seats", free);
                return answer.toJSONString();
            case "/300004":
                String seatNo = request.getString("seatNo");
                String status = ticket.getString("tktStatus");
                if (!OPEN.equals(status) && !CHECKED_IN.equals(status)) {
                    return fail(answer, "客票状态错误");
                }
                JSONObject holder = holder(ticket, seatNo);
                if (!flight.getJSONArray("seats").contains(seatNo) || (holder != null && holder != ticket)) {
                    return fail(answer, "座位不可选");
                }
                ticket.put("seatNo", seatNo);
                ticket.put("tktStatus", CHECKED_IN);
                return boardingPass(ticket, flight);
            case "/300005":
                boolean checkedIn = CHECKED_IN.equals(ticket.getString("tktStatus"));
                if (checkedIn) {
                    ticket.remove("seatNo");
                    ticket.put("tktStatus", OPEN);
                }
                answer.put("result", checkedIn ? 0 : 1);
                return answer.toJSONString();
            case "/300006":
                return CHECKED_IN.equals(ticket.getString("tktStatus")) ? boardingPass(ticket, flight) : fail(answer, "未值机");
            default:
                return null;
        }
    }

    private String sendCode(String mobile, JSONObject answer) {
        boolean known = false;
        for (Object ticket : tickets) {
            known |= ((JSONObject) ticket).getString("mobile").equals(mobile);
        }
        if (known) {
            String code = String.format("%06d", random.nextInt(1000000));
            codes.put(mobile, code);
            System.out.println("SMS to " + mobile + ": verification code " + code);
        }
        answer.put("result", known ? 0 : 1);
        return answer.toJSONString();
    }

    private String travels(JSONObject request, JSONObject answer) {
        String mobile = request.getString("mobile");
        String code = codes.get(mobile);
        if (code == null || !code.equals(request.getString("verifyCode"))) {
            return fail(answer, "验证码错误");
        }
        String certType = request.getString("certType");
        JSONArray found = new JSONArray();
        for (Object item : tickets) {
            JSONObject ticket = (JSONObject) item;
            if (ticket.getString("certNo").equals(request.getString("certNo")) && ticket.getString("mobile").equals(mobile)
                    && ticket.getString("flightNo").equals(request.getString("flightNo"))
                    && (certType == null || certType.isEmpty() || ticket.getString("certType").equals(certType))) {
                found.add(ticket);
            }
        }
        if (found.isEmpty()) {
            return fail(answer, "未找到值机行程");
        }
        answer.put("resultCode", 1);
        answer.put("sessionKey", UUID.randomUUID().toString());
        answer.put("checkinTravelInfoList", found);
        return answer.toJSONString();
    }

    /** The ticket with that number, or the first one of the passenger with that certificate number. */
    private JSONObject findTicket(String number) {
        for (Object item : tickets) {
            JSONObject ticket = (JSONObject) item;
            if (ticket.getString("tktNo").equals(number) || ticket.getString("certNo").equals(number)) {
                return ticket;
            }
        }
        return null;
    }

    /** The ticket on the same flight that holds the seat, or null. */
    private JSONObject holder(JSONObject ticket, String seatNo) {
        for (Object item : tickets) {
            JSONObject other = (JSONObject) item;
            if (seatNo.equals(other.getString("seatNo")) && other.getString("flightNo").equals(ticket.getString("flightNo"))
                    && other.getString("flightDate").equals(ticket.getString("flightDate"))) {
                return other;
            }
        }
        return null;
    }

    private String boardingPass(JSONObject ticket, JSONObject flight) {
        JSONObject pass = (JSONObject) ticket.clone();
        pass.put("gate", flight.getString("gate"));
        pass.put("boardingTime", flight.getString("boardingTime"));
        pass.put("resultCode", 1);
        return pass.toJSONString();
    }

    private String fail(JSONObject answer, String message) {
        answer.put("resultCode", 0);
        answer.put("resultMsg", message);
        return answer.toJSONString();
    }
}
