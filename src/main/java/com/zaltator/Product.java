/*
 * Holds one purchasable item's id, type, price, currency, title, description and managed flag, and
 * builds it from a Bundle, from a JSON string or from field values. Gson maps it through the
 * annotated field names, and Android IPC carries it by writing and reading the fields in one fixed
 * order.
 */
package com.zaltator;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Gson fills fields by their SerializedName keys, which differ from the keys read by the JSON and
 * Bundle constructors.
 */
class Product implements Parcelable {
	public static final String TYPE_SUBS = "subs";
	public static final String TYPE_INAPP = "inapp";
    @SerializedName("product_id")
    @Expose
	String productId;
    
    @SerializedName("type")
    @Expose
	String type;
    
    @SerializedName("title")
    @Expose
    String title;
    
    @SerializedName("price")
    @Expose
    String price;
    
    /**
     * Prices in micros: 1990000 stands for 1.99 in the currency named by currencyCode.
     */
    @SerializedName("price_amount_micros")
    @Expose
    long priceAmountMicros;
    
    @SerializedName("currency_code")
    @Expose
    String currencyCode;
    
    @SerializedName("description")
    @Expose
    String description;
    
    /**
     * Boxed so Gson can leave it null when the key is absent; the Bundle, JSON and two-field
     * constructors also leave it null.
     */
    @SerializedName("managed")
    @Expose
    Boolean managed;
    

	/**
	 * Reads "sku" and "desc" into productId and description; a missing key leaves its field null,
	 * and a non-String value fails the cast.
	 */
	private Product(Bundle bundle) {
		this.productId = (String) bundle.get("sku");
		this.type = (String) bundle.get("type");
		this.price = (String) bundle.get("price");
		this.title = (String) bundle.get("title");
		this.description = (String) bundle.get("desc");

	}

	public Product(String productId, String type) {
		this.productId = productId;
		this.type = type;
	}

	private Product(String productId, String type, String price, long priceAmountMicros, String currencyCode, String title, String description) {
		this.productId = productId;
		this.type = type;
		this.price = price;
		this.priceAmountMicros = priceAmountMicros;
		this.currencyCode = currencyCode;
		this.title = title;
		this.description = description;
	}

	/**
	 * optString turns missing keys into empty strings and optLong into 0, so only malformed JSON
	 * throws; the keys here are "productId" and "price_currency_code", not the Gson names.
	 */
	public Product(String json) throws JSONException {
		JSONObject jo = new JSONObject(json);
		this.productId = jo.optString("productId");
		this.type = jo.optString("type");
		this.price = jo.optString("price");
		this.title = jo.optString("title");
		this.description = jo.optString("description");
		this.priceAmountMicros = jo.optLong("price_amount_micros");
		this.currencyCode = jo.optString("price_currency_code");

	}
	
	/**
	 * Setters return this so calls can be chained.
	 */
	private Product setPriceAmountMicros(long priceAmountMicros) {
		this.priceAmountMicros = priceAmountMicros;
		return this;
	}
	
	private Product setPrice(String price) {
		this.price = price;
		return this;
	}

	private Product setManaged(boolean managed) {
		this.managed = managed;
		return this;
		
	}

	private Product setTitle(String title) {
		this.title = title;
		return this;
	}

	private Product setDescription(String description) {
		this.description = description;
		return this;
	}

	private Product setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
		return this;

	}

	private String getProductId() {
		return this.productId;
	}

	private String getType() {
		return this.type;
	}

	private String getPrice() {
		return this.price;
	}

	private String getTitle() {

		return this.title;
	}

	private String getDescription() {

		return this.description;
	}

	private long getPriceAmountMicros() {

		return this.priceAmountMicros;
	}

	private String getCurrencyCode() {

		return this.currencyCode;
	}

	private boolean isManaged() {
		return this.managed;
	}

	/**
	 * Parcelable factory that rebuilds a Product through the private Parcel constructor.
	 */
	public static final Parcelable.Creator<Product> CREATOR = new Parcelable.Creator<Product>() {
		public Product createFromParcel(Parcel in) {
			return new Product(in);
		}

		public Product[] newArray(int size) {
			return new Product[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Field order here must match the reads in Product(Parcel) exactly, or values shift into the
	 * wrong fields.
	 */
	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(productId);
		out.writeString(type);
		out.writeString(price);
		out.writeLong(priceAmountMicros);
		out.writeString(currencyCode);
		out.writeString(title);
		out.writeString(description);
		// Null and false are both written as 0, so a null managed flag comes back as false after a
		// round trip.
		out.writeByte((byte) (managed != null && managed ? 1 : 0));

	}

	private Product(Parcel parcel) {
		productId = parcel.readString();
		type = parcel.readString();
		price = parcel.readString();
		priceAmountMicros = parcel.readLong();
		currencyCode = parcel.readString();
		title = parcel.readString();
		description = parcel.readString();
		// Any nonzero byte reads as true; writeToParcel only ever writes 0 or 1.
		managed = parcel.readByte() != 0;
	}
}
