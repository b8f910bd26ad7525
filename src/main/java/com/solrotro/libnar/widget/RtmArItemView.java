/*
 * A RelativeLayout tile, inflated from a layout resource, that shows one POI's name, a rounded
 * distance and an icon. It also holds two points in parent coordinates: the tile's centre and its
 * bottom-right corner, which the parent layout fills in during layout. The icon is picked from the
 * POI name and falls back to the resource the caller passes. Equality and hash come only from the
 * POI, so two tiles for equal POIs count as the same item.
 */
package com.solrotro.libnar.widget;

import android.content.Context;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rtm.common.model.POI;
import com.solrotro.libnar.R;

public class RtmArItemView extends RelativeLayout implements Cloneable {

    private POI poi;
    private ImageView cls;
    private TextView disView;

    /**
     * Centre of the tile in parent coordinates. The setters copy x and y into this same object, so
     * getPosition keeps returning one Point.
     */
    private Point position = new Point();
    /**
     * Bottom-right corner, written by the parent's onLayout as the centre plus half the measured
     * size; selection uses it to size the highlight rectangle.
     */
    private Point rbPosition = new Point();

    /**
     * Selection flag; the parent's click handler reacts only while this is false.
     */
    private boolean isChecked = false;

    private Context context ;

    public RtmArItemView(Context context, POI p, float dis, Point posi) {
        super(context);
        this.context=context;
        LayoutInflater.from(context).inflate(R.layout.i_ar_item_lay, this, true);
        position.set(posi.x, posi.y);
        this.poi = p;
        cls = findViewById(R.id.cls);
        ((TextView) findViewById(R.id.name)).setText(poi.getName());
        disView = findViewById(R.id.dis);
        // Math.round on a float yields an int, e.g. 7.6 becomes 8, which is passed as the format
        // argument of the distance string.
        disView.setText(context.getString(R.string.ar_string_distance_limit, Math.round(dis)));
        // Gives the tile an icon at once; the parent then reapplies its recommended or plain
        // default.
        setShopIcon(R.drawable.rtm_ar_ic_poi_shangpu);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }


    public void setIcon(int resId) {
        cls.setImageResource(resId);
    }

    /**
     * Exact name matches are tried first, in order, then three substring checks; the first hit
     * wins and any other name keeps defresid. Appending "" turns a null name into the text "null",
     * so equals and contains cannot throw.
     */
    public void setShopIcon(int defresid) {
        String name = poi.getName() + "";

        int resid = defresid;
        if ("真功夫".equals(name)) {
            resid = R.drawable.shop_ic_zhengongfu;
        } else if ("两岸咖啡".equals(name)) {
            resid = R.drawable.shop_ic_liangan;
        } else if ("翼蓝".equals(name)) {
            resid = R.drawable.shop_ic_bluedge;
        } else if ("孔雀银楼".equals(name)) {
            resid = R.drawable.shop_ic_kunqueyinlou;
        } else if ("AIYE".equals(name)) {
            resid = R.drawable.shop_ic_aiye;
        } else if ("生利惠龍".equals(name)) {
            resid = R.drawable.shop_ic_shenglihuilong;
        } else if ("荆品惠".equals(name)) {
            resid = R.drawable.shop_ic_jinpinhui;
        } else if ("客吉莱数码馆".equals(name)) {
            resid = R.drawable.shop_ic_kejilai;
        } else if ("禮记饼家澳门特产".equals(name)) {
            resid = R.drawable.shop_ic_lijibingjia;
        } else if ("caf中国免税店".equals(name)) {
            resid = R.drawable.shop_ic_cdf;
        } else if ("Safchi".equals(name)) {
            resid = R.drawable.shop_ic_shachi;
        } else if ("北京同仁堂".equals(name)) {
            resid = R.drawable.shop_ic_tongrentang;
        } else if ("SILKER".equals(name)) {
            resid = R.drawable.shop_ic_silker;
        } else if ("SKECHERS".equals(name)) {
            resid = R.drawable.shop_ic_skechers;
        } else if ("萧氏茶".equals(name)) {
            resid = R.drawable.shop_ic_xiaoshicha;
        } else if ("绣都".equals(name)) {
            resid = R.drawable.shop_ic_asilk;
        } else if ("周黑鸭".equals(name)) {
            resid = R.drawable.shop_ic_zhengongfu;
        } else if ("72街红烧排骨饭".equals(name)) {
            resid = R.drawable.shop_ic_72jie;
        } else if (name.contains("迪欧咖啡")) {
            resid = R.drawable.shop_ic_dio;
        } else if (name.contains("孩之宝")) {
            resid = R.drawable.shop_ic_haizhibao;
        } else if (name.contains("STARBUCKS")) {
            resid = R.drawable.shop_ic_starbuks;
        }

        setIcon(resid);
    }

    public void updateDistance(float dis) {
        // Same formatting as the constructor, used when the parent reuses an existing tile at a
        // new distance.
        disView.setText(context.getString(R.string.ar_string_distance_limit, Math.round(dis)));
    }

    public POI getPoi() {
        return poi;
    }

    public void setPoi(POI poi) {
        // Replacing the POI changes what equals and hashCode compare, which the parent relies on
        // when it removes tiles from its list.
        this.poi = poi;
    }

    public Point getPosition() {
        return position;
    }

    public void setPosition(Point position) {
        this.position.set(position.x, position.y);
    }


    public Point getRbPosition() {
        return rbPosition;
    }

    public void setRbPosition(Point rbPosition) {
        this.rbPosition.set(rbPosition.x, rbPosition.y);
    }

    public void setRbPosition(int x, int y) {
        this.rbPosition.set(x, y);
    }


    /**
     * Object.clone makes a shallow copy, so the clone shares the position and rbPosition Points
     * and the POI with this tile.
     */
    @Override
    protected RtmArItemView clone() throws CloneNotSupportedException {
        return ((RtmArItemView) super.clone());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RtmArItemView)) return false;
        RtmArItemView that = (RtmArItemView) o;

        // Delegates to POI.equals; the parent's list removal and lookups use this comparison.
        return poi.equals(that.poi);
    }

    @Override
    public int hashCode() {
        return poi.hashCode();
    }
}
