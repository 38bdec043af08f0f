/*
 * Parcelable holder for a jump_url and its display values: plat_title, the fanli fields,
 * price_real, biz_type, mall_icon, tip_msg and a tip_rules list, plus a fromType int.
 * writeToParcel and the Parcel constructor must handle fields in the same order, ending with a
 * rule count followed by that many rules as Parcelables. CREATOR hands unparcelling to
 * JumpBeanCreator. getFanli substitutes a fixed label for empty values, while parceling keeps the
 * raw field.
 */
package com.ixlefen.fanli.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.ixlefen.base.entity.BaseEntity;
import com.ixlefen.base.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

public class JumpBean extends BaseEntity implements Parcelable {
    private String jump_url;
    private String plat_title;
    private String fanli;
    private String fanli_one;
    private String price_real;
    private int biz_type;
    private String fanlibi;
    private String mall_icon;
    private String tip_msg;
    private List<ProdPriceNoticeBean> tip_rules;

    /**
     * Written to and read from the parcel like the other fields, so it survives being passed in an
     * Intent or Bundle.
     */
    private int fromType;

    public String getJump_url() {
        return jump_url;
    }

    public void setJump_url(String jump_url) {
        this.jump_url = jump_url;
    }

    public String getPlat_title() {
        return plat_title;
    }

    public void setPlat_title(String plat_title) {
        this.plat_title = plat_title;
    }

    /**
     * A null, empty or "0" value returns the fixed label instead of the raw string. Callers
     * needing the stored value cannot get it through this getter.
     */
    public String getFanli() {
        if (TextUtils.isEmpty(fanli) || "0".equals(fanli))
            return "有返利";
        else
            return fanli;
    }

    public void setFanli(String fanli) {
        this.fanli = fanli;
    }

    public String getFanli_one() {
        return fanli_one;
    }

    public String getPrice_real() {
        return price_real;
    }

    public void setPrice_real(String price_real) {
        this.price_real = price_real;
    }

    public int getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(int biz_type) {
        this.biz_type = biz_type;
    }

    public void setFanli_one(String fanli_one) {
        this.fanli_one = fanli_one;
    }

    public String getFanlibi() {
        return fanlibi;
    }

    public void setFanlibi(String fanlibi) {
        this.fanlibi = fanlibi;
    }

    public String getMall_icon() {
        return mall_icon;
    }

    public void setMall_icon(String mall_icon) {
        this.mall_icon = mall_icon;
    }

    public String getTip_msg() {
        return tip_msg;
    }

    public void setTip_msg(String tip_msg) {
        this.tip_msg = tip_msg;
    }

    public int getFromType() {
        return fromType;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public List<ProdPriceNoticeBean> getTip_rules() {
        return tip_rules;
    }

    public void setTip_rules(List<ProdPriceNoticeBean> tip_rules) {
        this.tip_rules = tip_rules;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.jump_url);
        dest.writeString(this.plat_title);
        // Writes the raw field, not the label getFanli may return.
        dest.writeString(this.fanli);
        // fanlibi goes before fanli_one, which differs from the declaration order. The reading
        // constructor follows this exact order.
        dest.writeString(this.fanlibi);
        dest.writeString(this.fanli_one);
        dest.writeString(this.price_real);
        dest.writeInt(this.biz_type);
        dest.writeString(this.mall_icon);
        dest.writeString(this.tip_msg);
        dest.writeInt(this.fromType);
        // The count is written before the items so the reader knows how many to read back.
        int size=CollectionUtils.getCollectionSize(this.tip_rules);
        dest.writeInt(size);
        if(size!=0){
            for(ProdPriceNoticeBean noticeBean:tip_rules){
                // writeParcelable also writes the class name, which readParcelable needs on the
                // reading side.
                dest.writeParcelable(noticeBean,flags);
            }
        }
    }

    /**
     * No-arg constructor for direct creation, separate from unparcelling.
     */
    public JumpBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
     * matched on the other, or every later field is misread.
     */
    protected JumpBean(Parcel in) {
        this.jump_url = in.readString();
        this.plat_title = in.readString();
        this.fanli = in.readString();
        this.fanlibi = in.readString();
        this.fanli_one = in.readString();
        this.price_real = in.readString();
        this.biz_type = in.readInt();
        this.mall_icon = in.readString();
        this.tip_msg = in.readString();
        this.fromType = in.readInt();
        int size=in.readInt();
        // A count of 0 leaves tip_rules null rather than empty, so an empty list that is written
        // out comes back as null.
        if(size!=0){
            this.tip_rules=new ArrayList<>();
            for(int i=0;i<size;i++){
                // The class loader of ProdPriceNoticeBean lets readParcelable resolve the class
                // name that was written.
                ProdPriceNoticeBean temp=in.readParcelable(ProdPriceNoticeBean.class.getClassLoader());
                // Null entries are skipped, so the list can be shorter than the count. For
                // example, 3 written with one null gives 2.
                if(temp!=null)
                    this.tip_rules.add(temp);
            }
        }
    }

    /**
     * Parcelable requires this static CREATOR field to rebuild JumpBean instances.
     */
    public static final Creator<JumpBean> CREATOR = new JumpBeanCreator();

}
