/*
 * An AR overlay ViewGroup that places POI tiles from the user's location, the sensor heading and
 * the map rotation. Outside navigation, drawAroundPois shows only POIs within 30 degrees either
 * side of the heading and inside a 30-unit distance band ending at endRadius. It maps the angle to
 * x and the distance to y, reusing a tile whenever an equal POI is already shown. In navigation,
 * drawTerminusPoi shows either a station view for the route node or an arrived view. Redraws are
 * posted through a handler when the heading changes. Clicking a tile sets doLock, which stops
 * redraws and data updates until the fan pad or an action is clicked.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.rtm.common.model.POI;
import com.rtm.common.model.RMLocation;
import com.rtm.core.utils.RMathUtils;
import com.rtm.frm.nmap.entry.RouteNode;
import com.solrotro.libnar.R;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtmArLayout extends ViewGroup {
    private static final int MSG_UPDATE_DRAW = 1;
    /**
     * When the route node's action is above 3, a distance below this counts as arrival. It is
     * public and static, so every instance shares it.
     */
    public static float LIMIT_DISTANCE = 8;
    /**
     * Outer edge of the visible distance band; the band spans endRadius - 30 to endRadius.
     */
    private int endRadius = 30;
    private int height;
    private int width;
    /**
     * Pixels per degree horizontally (60 degrees across the width) and pixels per distance unit
     * vertically (30 units across the padded height), both set in onSizeChanged.
     */
    private int hper;
    private int wper;
    private int contentHeight;
    private int pTop = 0;
    private int pBottom = 0;
    private RouteNode routeNode;
    private boolean isInNaviMode = false;
    private RtmStationView stationView;
    /**
     * Copy-on-write lists iterate over a snapshot, so drawAroundPois can remove tiles from items
     * while it loops over them.
     */
    private List<POI> recmdPois = new CopyOnWriteArrayList<>();
    private List<POI> mAroundPois = new CopyOnWriteArrayList<>();
    private List<RtmArItemView> items = new CopyOnWriteArrayList<>();
    private int mSensorDegree;
    private double mMapDegree;
    /**
     * Set for the duration of drawAroundPois; setAroundPois ignores new data while it is true.
     */
    private boolean isDrawing = false;
    private RMLocation rmLocation;
    /**
     * True while a tile is selected; it blocks posted redraws, setAroundPois and drawAroundPois.
     */
    private boolean doLock = false;
    private RtmFansPad rtmFansPad;
    private RtmArItemView selected = null;
    private OnActionClickCallBack callBack;
    private RtmArrivedView arrivedView = null;

    private OnTermAngleChangedCallBack onAngleChange;

    public void setOnActionMenuChangeListener(OnActionMenuChangeListener listener) {
        this.listener = listener;
    }

    private OnActionMenuChangeListener listener;

    public int getMPaddingTop() {
        return pTop;
    }

    public int getMPaddingBottom() {
        return pBottom;
    }

    public RtmArLayout(Context context) {
        this(context, null);
    }

    public RtmArLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RtmArLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context
                .obtainStyledAttributes(attrs, R.styleable.RtmArLayout);
        // These are the layout's own attributes, not the View padding; they shrink the band used
        // for vertical placement.
        pTop = a.getDimensionPixelSize(
                R.styleable.RtmArLayout_paddingTop, 0);
        pBottom = a.getDimensionPixelSize(
                R.styleable.RtmArLayout_paddingBottom, 0);
        a.recycle();

        // The fan pad is created once and re-added on each selection; it holds the action views.
        rtmFansPad = new RtmFansPad(getContext(), 42);
        rtmFansPad.setBackgroundColor(Color.parseColor("#66222222"));
        rtmFansPad.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {

                // Clicking the pad clears its highlight rectangle, removes it, unchecks the
                // selection, unlocks and tells the listener to hide the menu.
                rtmFansPad.setPosition(null);
                RtmArLayout.this.unselect();
                if (listener != null) {
                    listener.onHideActionMenu();
                }
            }
        });

        mRenderingHandler = new WRHandler(this);
    }

    public void setOnTermAngleChangedCallBack(OnTermAngleChangedCallBack callBack) {
        this.onAngleChange = callBack;
    }

    public void setOnActionClickCallBack(OnActionClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * 设置显示区域的范围
     *
     * @param endRadius 显示最大的范围
     */
    public void setEndRadius(int endRadius) {
        this.endRadius = endRadius;
    }

    public void setRouteNode(RouteNode routeNode) {
        this.routeNode = routeNode;
    }

    public void addActionView(final RtmActionView rtmActionView) {
        if (rtmActionView != null) {
            // An action click detaches the pad, unlocks drawing, unchecks the selected tile and
            // reports its POI with the action string.
            rtmActionView.setOnClickCallBack(new RtmActionView.OnClickCallBack() {
                @Override
                public void onClick(String action) {
                    rtmFansPad.setPosition(null);
                    removeView(rtmFansPad);

                    doLock = false;
                    if (selected != null) {
                        selected.setChecked(false);
                        if (callBack != null) {
                            callBack.onActionClick(selected.getPoi(), action);
                        }
                    }
                }
            });
            rtmFansPad.addView(rtmActionView);
        }

    }

    public void removeActionView(RtmActionView rtmActionView) {
        if (rtmActionView != null && rtmFansPad != null) {
            rtmFansPad.removeView(rtmActionView);
        }
    }

    public void removeAllActionView() {
        if (rtmFansPad != null) {
            rtmFansPad.removeAllViews();
        }
    }

    public synchronized void setMapAngle(float angle) {
        mMapDegree = angle;
    }

    public synchronized void updateSeneorDegree(float degree) {
        // The heading is truncated to whole degrees, so 45.2 followed by 45.9 both give 45 and
        // post no redraw. A change posts a redraw after 10 ms unless locked.
        if (this.mSensorDegree != (int) degree) {
            this.mSensorDegree = (int) degree;
            if (!doLock) mRenderingHandler.sendEmptyMessageDelayed(MSG_UPDATE_DRAW, 10);
        }
    }

    private Handler mRenderingHandler;

    /**
     * Holds the layout only weakly, so queued messages do not keep it alive. Each message redraws
     * in the current mode, on the looper of the thread that built the handler.
     */
    static class WRHandler extends Handler {
        WeakReference<RtmArLayout> mWeakReference;

        WRHandler(RtmArLayout lay) {
            mWeakReference = new WeakReference<RtmArLayout>(lay);
        }

        @Override
        public void handleMessage(Message msg) {
            RtmArLayout lay = mWeakReference.get();
            if (lay == null || lay.getContext() == null) {
                return;
            }

            if (lay.isInNaviMode) {
                lay.drawTerminusPoi();
            } else {
                lay.drawAroundPois();
            }
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
        // Integer division: a width of 1080 gives wper 18. A height of 1920 with paddings 200 and
        // 120 gives hper 1600 / 30 = 53.
        wper = width / 60;
        hper = (height - getMPaddingTop() - getMPaddingBottom()) / 30;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        measureChildren(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // POI tiles are centred on their position, and their bottom-right corner is recorded for
        // selection. The arrived view is centred in the padded area, the station view is centred
        // on its position, and any other child, such as the fan pad, fills the layout.
        int size = super.getChildCount();
        for (int i = 0; i < size; i++) {
            View v = getChildAt(i);
            if (v instanceof RtmArItemView) {
                RtmArItemView child = (RtmArItemView) getChildAt(i);
                int cWidth = child.getMeasuredWidth();
                int cHeight = child.getMeasuredHeight();
                child.setRbPosition(child.getPosition().x + cWidth / 2, child.getPosition().y + cHeight / 2);
                child.layout(child.getPosition().x - cWidth / 2, child.getPosition().y - cHeight / 2,
                        child.getRbPosition().x, child.getRbPosition().y);
            } else if (v instanceof RtmArrivedView) {
                RtmArrivedView child = (RtmArrivedView) getChildAt(i);
                int cWidth = child.getMeasuredWidth();
                int cHeight = child.getMeasuredHeight();
                int pyPostion = getMPaddingTop() + (height - getMPaddingTop() - getMPaddingBottom()) / 2;
                child.layout(getWidth() / 2 - cWidth / 2,
                        pyPostion - cHeight / 2,
                        getWidth() / 2 + cWidth / 2,
                        pyPostion + cHeight / 2);
            } else if (v instanceof RtmStationView) {
                RtmStationView child = (RtmStationView) getChildAt(i);
                int cWidth = child.getMeasuredWidth();
                int cHeight = child.getMeasuredHeight();

                child.layout(child.getPosition().x - cWidth / 2,
                        child.getPosition().y - cHeight / 2,
                        child.getPosition().x + cWidth / 2,
                        child.getPosition().y + cHeight / 2);
            } else v.layout(0, 0, getWidth(), getHeight());
        }
    }

    public void enterNavi() {
        isInNaviMode = true;
        // Posts one redraw after 4 ms; later redraws come from heading updates.
        mRenderingHandler.sendEmptyMessageDelayed(MSG_UPDATE_DRAW, 4);
    }

    public void exitNavi() {
        // Removes every child and drops the station and arrived views, so the next navigation
        // creates new ones.
        removeAllViews();
        isInNaviMode = false;
        stationView = null;
        arrivedView = null;
    }

    public synchronized void setRecmdPois(List<POI> recmdPois) {
        // The list is replaced as a whole and takes effect on the next drawAroundPois, which
        // matches entries by POI.equals.
        this.recmdPois.clear();
        this.recmdPois.addAll(recmdPois);
    }

    public synchronized void setAroundPois(List<POI> mAroundPois) {
        if (isDrawing || doLock) return; //绘制中或已锁定时不更新数据

        this.mAroundPois.clear();
        this.mAroundPois.addAll(mAroundPois);

        // Accepted data is drawn at once, on the caller's thread.
        drawAroundPois();
    }

    public void updateLocation(RMLocation location) {
        this.rmLocation = location;
    }

    private void drawArrived() {
        if (!items.isEmpty()) {
            // removeAllViews clears every child, including a fan pad that is still attached, not
            // just the tiles.
            removeAllViews();
            items.clear();
        }

        if (stationView != null) {
            removeView(stationView);
            stationView = null;
        }

        if (onAngleChange != null) {
            // Arrival reports angle 0 to the listener.
            onAngleChange.onTermAngleChanged(0);
        }

        // Created once from routeNode and kept until drawTransiting or exitNavi drops it.
        if (arrivedView == null) {
            arrivedView = new RtmArrivedView(getContext(), new POI(routeNode.getBuildingId(),
                    routeNode.getFloor(), routeNode.getNearPoiName(), routeNode.getX(), routeNode.getY()));
            addView(arrivedView);
        }
    }

    //b.只显示一个传送点
    public void drawTransiting() {
        if (!items.isEmpty()) {
            removeAllViews();
            items.clear();
        }

        if (arrivedView != null) {
            removeView(arrivedView);
            arrivedView = null;
        }

        // rmLocation and routeNode must be non-null here; only drawTerminusPoi checks them before
        // calling.
        float angle = getLocAndPoiIncludedAngle(mSensorDegree, mMapDegree, rmLocation.x, rmLocation.y, routeNode.getX(), routeNode.getY());
        if (onAngleChange != null) {
            // This equals (360 - angle) % 360: an angle of 10 gives 350, and -20 gives 340 % 360
            // ... that is, 380 % 360 = 20.
            onAngleChange.onTermAngleChanged((-angle + 30 + 330) % 360);
        }
        // An angle of +30 maps to x 0, 0 to the centre and -30 to 60 * wper. With wper 18, an
        // angle of 10 gives (20) * 18 = 360.
        int px = (int) ((-angle + 30) * wper);
        float distance = RMathUtils.distance(rmLocation.x, rmLocation.y, routeNode.getX(), routeNode.getY());
        int pyPostion = getMPaddingTop() + (height - getMPaddingTop() - getMPaddingBottom()) / 2;

        // An existing station view is moved and updated, and requestLayout re-places it; otherwise
        // a new one is added.
        if (stationView != null) {
            stationView.setRouteNode(routeNode);
            stationView.setPosition(new Point(px, pyPostion));
            stationView.setDistance(distance);
            requestLayout();
        } else {
            stationView = new RtmStationView(getContext(), routeNode, new Point(px, pyPostion));
            addView(stationView);
        }
    }

    //c.显示终点poi 和传送点
    public void drawTerminusPoi() {
        if (routeNode != null && rmLocation != null) {
            // The arrived view can appear only for action values above 3 within LIMIT_DISTANCE;
            // every other case shows the station. Nothing is drawn while routeNode or rmLocation
            // is null.
            if (routeNode.getAction() > 3) {
                float distance = RMathUtils.distance(rmLocation.x, rmLocation.y, routeNode.getX(), routeNode.getY());
                if (distance < LIMIT_DISTANCE) {
                    drawArrived();
                } else {
                    drawTransiting();
                }
            } else {
                drawTransiting();
            }

        }
    }

    //a.显示周边poi
    private synchronized void drawAroundPois() {
        // Skips drawing while a tile is selected or before any location has arrived.
        if (doLock || rmLocation == null) return;
        isDrawing = true;
        //遍历 得到 被清除的点
        for (RtmArItemView rtmArItemView : items) {
            // First pass drops tiles whose POI has left the sector or band since the last draw;
            // the distance is truncated to an int.
            float am = getLocAndPoiIncludedAngle(mSensorDegree, mMapDegree,
                    rmLocation.x, rmLocation.y,
                    rtmArItemView.getPoi().getX(), rtmArItemView.getPoi().getY());
            int dis = (int) RMathUtils.distance(rmLocation.x, rmLocation.y,
                    rtmArItemView.getPoi().getX(), rtmArItemView.getPoi().getY());
            // The angle test is strict and the distance test inclusive; with endRadius 30,
            // distances 0 to 30 stay visible.
            if (!(am < 30.0f && am > -30.0f && dis <= endRadius && dis >= endRadius - 30)) {
                removeView(rtmArItemView);
                items.remove(rtmArItemView);
            }
        }

        //         endRadius
        //         \-------/
        //          \     /
        //           \   /
        //             o

        for (POI poi : mAroundPois) {
            float angle = getLocAndPoiIncludedAngle(mSensorDegree, mMapDegree, rmLocation.x, rmLocation.y, poi.getX(), poi.getY());
            int dis = (int) RMathUtils.distance(rmLocation.x, rmLocation.y, poi.getX(), poi.getY());
            if (angle < 30.0f && angle > -30.0f && dis <= endRadius && dis >= endRadius - 30) {
                int px = (int) ((-angle + 30) * wper);
                // Nearer POIs sit lower: with height 1920, pBottom 120 and hper 53, the inner edge
                // (k = 0) gives 1747 and the outer edge (k = 30) gives 1920 - 120 - 1643 = 157.
                int py = height - pBottom - hper * (dis - (endRadius - 30)) - hper;
                boolean isRecmd = false;
                // Linear scan of the recommended list by POI.equals.
                for (POI p : recmdPois) {
                    if (p.equals(poi)) {
                        isRecmd = true;
                        break;
                    }
                }
                boolean hasData = false;
                for (RtmArItemView rtmArItemView : items) {
                    POI p = rtmArItemView.getPoi();
                    // A matching tile is updated in place: its icon and background are reset on
                    // each pass, and its position and distance are refreshed.
                    if (p.equals(poi)) {
                        if (isRecmd) {
                            rtmArItemView.setShopIcon(R.drawable.rtm_ar_ic_poi_recmd);
                            rtmArItemView.setBackgroundResource(R.drawable.rtm_ar_item_orange_selector);
                        } else {
                            rtmArItemView.setShopIcon(R.drawable.rtm_ar_ic_poi_shangpu);
                            rtmArItemView.setBackgroundResource(R.drawable.rtm_ar_item_black_selector);
                        }
                        rtmArItemView.setPosition(new Point(px, py));
                        rtmArItemView.updateDistance(dis);
                        hasData = true;
                        break;
                    }
                }
                if (!hasData) {
                    RtmArItemView v = new RtmArItemView(getContext(), poi, dis, new Point(px, py));
                    if (isRecmd) {
                        v.setShopIcon(R.drawable.rtm_ar_ic_poi_recmd);
                        v.setBackgroundResource(R.drawable.rtm_ar_item_orange_selector);
                    } else {
                        v.setShopIcon(R.drawable.rtm_ar_ic_poi_shangpu);
                        v.setBackgroundResource(R.drawable.rtm_ar_item_black_selector);
                    }
                    // Ignores a tile that is already checked; otherwise it marks the tile, locks
                    // drawing, raises it above the pad and notifies the listener with the POI.
                    v.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (!v.isChecked()) {
                                v.setChecked(true);
                                selected = v;
                                selected();
                                if (listener != null) {
                                    listener.OnShowActionMenu(poi);
                                }

                            }
                        }
                    });
                    addView(v);
                    items.add(v);
                } else requestLayout();
            }
        }
        isDrawing = false;
    }

    private void selected() {
        doLock = true;
        // Re-adding puts the pad above the other tiles and the selected tile above the pad, since
        // later children draw on top.
        removeView(selected);
        addView(rtmFansPad);
        addView(selected);
        // The rectangle runs from the centre minus half the current size to the corner recorded in
        // onLayout.
        Rect rect = new Rect(
                selected.getPosition().x - selected.getWidth() / 2,
                selected.getPosition().y - selected.getHeight() / 2,
                selected.getRbPosition().x, selected.getRbPosition().y
        );
        rtmFansPad.setPosition(rect);
    }

    private void unselect() {
        removeView(rtmFansPad);
        // Requires a current selection; it reverses selected() and re-enables drawing.
        selected.setChecked(false);
        selected = null;
        doLock = false;
    }

    /**
     * Works on absolute coordinate values and turns the offset into a bearing in degrees using
     * 180/3.14. An equal x or absolute y value falls in a branch whose angle gives the straight
     * direction; only when both are equal does no branch match and dir stays 0.
     */
    public static float getLocAndPoiIncludedAngle(double mSensorDegree, double mMapDegree,
                                                  float locX, float locY,
                                                  float px, float py
    ) {
        float absLocX = Math.abs(locX);
        float absLocY = Math.abs(locY);
        float absPoiX = Math.abs(px);
        float absPoiY = Math.abs(py);
        float x = Math.abs(absLocX - absPoiX);
        float y = Math.abs(absLocY - absPoiY);
        // When x is 0, y / x is infinite and atan gives a right angle; when both are 0 the result
        // is NaN, but no branch uses it.
        double angle = Math.atan(y / x);
        double dir = 0;
        //绝对坐标系的角度
        if (locX > px && absLocY >= absPoiY) {
            dir = 270 + 180 / 3.14 * angle;
        } else if (locX < px && absLocY <= absPoiY) {
            dir = 90 + 180 / 3.14 * angle;
        } else if (locX <= px && absLocY > absPoiY) {
            dir = 90 - 180 / 3.14 * angle;
        } else if (locX >= px && absLocY < absPoiY) {
            dir = 270 - 180 / 3.14 * angle;
        }
        // The result is the heading plus the map rotation, minus the bearing. Only values at or
        // beyond ±310 are wrapped, e.g. 350 becomes -10 and -320 becomes 40, while 200 stays 200.
        double range = mSensorDegree + mMapDegree - dir;
        if (range <= -310)
            range += 360;
        else if (range >= 310)
            range -= 360;
        return (float) range;
    }

    public interface OnActionClickCallBack {
        /**
         * Receives the selected tile's POI and the action string from the clicked action view.
         */
        void onActionClick(POI poi, String data);
    }

    public interface OnTermAngleChangedCallBack {
        /**
         * Receives (360 - angle) % 360 from drawTransiting, or 0 on arrival.
         */
        void onTermAngleChanged(float degree);
    }

    public interface OnActionMenuChangeListener {
        /**
         * Called after a tile click; onHideActionMenu is called after a click on the fan pad.
         */
        public void OnShowActionMenu(POI p);

        public void onHideActionMenu();
    }

}
