/*
 * Holds one product record, mostly as plain fields with getters and setters. Prices are kept as
 * strings. The paid price and its whole-number form are derived lazily from price_real minus
 * fanli, then cached in their own fields on first read. Flag fields are exposed as booleans that
 * are true only for the value 1, and the heat value is capped at 100 when set.
 */
package com.ixlefen.fanli.entity;

import java.text.DecimalFormat;

import com.ixlefen.base.entity.BaseEntity;

public class ProductBean extends BaseEntity{
    private int id;        // 产品id
    private String num_iid;// 商品编号
    private int brand_id;  // 品牌id
    private String title;  // 产品标题
    private String image;		  // 产品图片
    private String image_chang;	  // 产品长图
    private String image_fang;		// 产品方图
    private int biz_type;		 // 业务类型
    private int jump_type;   //产品跳转方式
    private int start_time;   //开始时间
    private int status;  	// 状态
    private String tip_msg; //提示信息
    private String fanli;  	// 返利
    private String price_real;// 真实售价
    private String price_market;// 市场价
    /**
     * Filled on the first getPrice_daoshou call unless already set. No setter clears it, so later
     * changes to price_real or fanli are not reflected.
     */
    private String price_daoshou;// 到手价，由售价减返利算出
    private String price_daoshou_simple;// 取整后的到手价
    private String discount;		 //折扣
    private String plat_icon;    //平台icon地址
    private String plat_icon_1;  //平台icon地址_1
    private String plat_icon_2;  //平台icon地址_2
    private String share_url;  // 产品分享url地址
    private int flag_bayou; //是否包邮 1包邮
    private int flag_new;  //是否是新品 1新品
    private int flag_paigai;  //拍改标记 1有
    private int sold_num;	//产品的销量
    private int hot_num; // 热度，最大100
	private int stock;// 库存数
    
	public  int getId() {
		return id;
	}
	

	public  void setId(int id) {
		this.id = id;
	}
	

	public  String getNum_iid() {
		return num_iid;
	}
	

	public  void setNum_iid(String num_iid) {
		this.num_iid = num_iid;
	}
	

	public  int getBrand_id() {
		return brand_id;
	}
	

	public  void setBrand_id(int brand_id) {
		this.brand_id = brand_id;
	}
	

	public  String getTitle() {
		return title;
	}
	

	public  void setTitle(String title) {
		this.title = title;
	}
	

	public  String getImage() {
		return image;
	}
	

	public  void setImage(String image) {
		this.image = image;
	}
	

	public  String getImage_chang() {
		return image_chang;
	}
	

	public  void setImage_chang(String image_chang) {
		this.image_chang = image_chang;
	}
	

	public  String getImage_fang() {
		return image_fang;
	}
	

	public  void setImage_fang(String image_fang) {
		this.image_fang = image_fang;
	}
	

	public  int getBiz_type() {
		return biz_type;
	}
	

	public  void setBiz_type(int biz_type) {
		this.biz_type = biz_type;
	}
	

	public  int getJump_type() {
		return jump_type;
	}
	

	public  void setJump_type(int jump_type) {
		this.jump_type = jump_type;
	}
	

	public  int getStart_time() {
		return start_time;
	}
	

	public  void setStart_time(int start_time) {
		this.start_time = start_time;
	}
	

	public  int getStatus() {
		return status;
	}
	

	public  void setStatus(int status) {
		this.status = status;
	}
	

	public  String getTip_msg() {
		return tip_msg;
	}
	

	public  void setTip_msg(String tip_msg) {
		this.tip_msg = tip_msg;
	}
	

	public  String getFanli() {
		return fanli;
	}
	

	public  void setFanli(String fanli) {
		this.fanli = fanli;
	}
	

	public String getPrice_real() {
		// A null price is returned as an empty string, so callers need no null check.
		return price_real == null ? "" : price_real;
	}
	

	public  void setPrice_real(String price_real) {
		this.price_real = price_real;
	}
	

	public  String getPrice_market() {
		return price_market;
	}
	

	public  void setPrice_market(String price_market) {
		this.price_market = price_market;
	}
	

	public String getPrice_daoshou() {
		// Computed only once: any non-null value, including the "0.00" fallback, is returned on
		// every later call. Example: price_real "19.9" and fanli "5" give 14.9, formatted as
		// "14.90". A fanli above the price gives a negative string such as "-2.00".
		if(price_daoshou == null){
			try {
				double tmpPricePaid = Double.valueOf(price_real) - Double.valueOf(fanli);
				price_daoshou = new DecimalFormat("0.00").format(tmpPricePaid);
			}catch (NumberFormatException | NullPointerException e){
				price_daoshou = "0.00";
			}
		}
		return price_daoshou;
	}

	public String getPriceDaoshouSimple(){
		// Floors the difference before rounding, so the fraction is always dropped toward negative
		// infinity. Example: 19.9 - 5 is 14.899…, which floors to 14 and gives "14"; -2.5 becomes
		// "-3". The result is cached like price_daoshou, with "0" for missing or non-numeric
		// input.
		if(price_daoshou_simple == null){
			try {
				double tmpPricePaid = Math.floor(Double.valueOf(price_real) - Double.valueOf(fanli));
				price_daoshou_simple = String.valueOf(Math.round(tmpPricePaid));
			}catch (NumberFormatException | NullPointerException e){
				price_daoshou_simple = "0";
			}
		}
		return price_daoshou_simple;
	}

	public String getDiscount() {
		return discount;
	}
	

	public void setDiscount(String discount) {
		this.discount = discount;
	}
	

	public  String getPlat_icon() {
		return plat_icon;
	}
	

	public  void setPlat_icon(String plat_icon) {
		this.plat_icon = plat_icon;
	}
	

	public  String getPlat_icon_1() {
		return plat_icon_1;
	}
	

	public  void setPlat_icon_1(String plat_icon_1) {
		this.plat_icon_1 = plat_icon_1;
	}
	

	public  String getPlat_icon_2() {
		return plat_icon_2;
	}
	

	public  void setPlat_icon_2(String plat_icon_2) {
		this.plat_icon_2 = plat_icon_2;
	}
	

	public  String getShare_url() {
		return share_url;
	}
	

	public  void setShare_url(String share_url) {
		this.share_url = share_url;
	}
	

	public  boolean isBaoyou() {
		// Only exactly 1 counts as true; 0, 2 or any other value reads as false. isNewProduct and
		// isPricePaigai follow the same rule.
		return 1 == flag_bayou;
	}
	

	public  void setFlag_bayou(int flag_bayou) {
		this.flag_bayou = flag_bayou;
	}
	

	public  boolean isNewProduct() {
		return 1 == flag_new;
	}
	

	public  void setFlag_new(int flag_new) {
		this.flag_new = flag_new;
	}
	

	public  boolean isPricePaigai() {
		return 1 == flag_paigai;
	}
	

	public  void setFlag_paigai(int flag_paigai) {
		this.flag_paigai = flag_paigai;
	}
	

	public int getSold_num() {
		return sold_num;
	}
	

	public void setSold_num(int sold_num) {
		this.sold_num = sold_num;
	}


	public int getHot_num() {
		return hot_num;
	}

	public void setHot_num(int hotNum) {
		// Caps values above 100 but leaves negatives untouched: 150 is stored as 100, while -5
		// stays -5.
		this.hot_num = hotNum > 100? 100 : hotNum;
	}

	public int getStock() {
		return stock;
	}


	public void setStock(int stock) {
		this.stock = stock;
	}

	
}
