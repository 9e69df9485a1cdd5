/*
 * Stand-in for the SDK server (ZaltatorRequest.BASE_URL, paths under /sdk/) and the analytics
 * service (/track), which cannot be had here. It listens on a free port of 127.0.0.1, keeps users,
 * products, purchases and analytics events in memory and answers each call from what it was sent.
 * The SDK reaches it when the system property zaltator.server is set to url().
 *
 * A purchase stays open (unpaid) until settle() is called, as the parent's answer would settle it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SdkServer {

	/** How a parent settles a purchase; the code is the notification type on the wire. */
	public enum Settlement {
		CLOSED(1), RESPONDED(2), TIMEOUT(3);

		final int code;

		Settlement(int code) {
			this.code = code;
		}
	}

	public static final class Purchase {
		public final String id;
		public final String userId;
		public final String packageName;
		public final String productId;
		public final String developerPayload;
		/** OPEN, CANCELLED, or the Settlement's name */
		public String state = "OPEN";
		public String cancelReason;
		public boolean handled;
		public final List<JsonObject> shares = new ArrayList<JsonObject>();
		public byte[] selfie;
		public String purchaseData;
		public String dataSignature;
		public String replyOptionId;

		Purchase(String id, String userId, String packageName, String productId, String developerPayload) {
			this.id = id;
			this.userId = userId;
			this.packageName = packageName;
			this.productId = productId;
			this.developerPayload = developerPayload;
		}
	}

	private final HttpServer http;
	private final KeyPair signingKey;
	private final Map<String, String> userOfToken = new HashMap<String, String>();
	private final Set<String> revokedTokens = new HashSet<String>();
	private final Map<String, JsonArray> parentsOfUser = new HashMap<String, JsonArray>();
	private final Map<String, JsonObject> products = new HashMap<String, JsonObject>();
	private final Map<String, Purchase> purchases = new LinkedHashMap<String, Purchase>();
	private final List<JsonObject> events = new ArrayList<JsonObject>();
	private final List<String> calls = new ArrayList<String>();

	private SdkServer() throws IOException, GeneralSecurityException {
		KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
		generator.initialize(2048);
		signingKey = generator.generateKeyPair();
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		http.createContext("/", this::handle);
	}

	public static SdkServer start() throws IOException, GeneralSecurityException {
		SdkServer server = new SdkServer();
		server.http.start();
		return server;
	}

	public void stop() {
		http.stop(0);
	}

	/** The value for the zaltator.server property. */
	public String url() {
		return "http://127.0.0.1:" + http.getAddress().getPort();
	}

	/** The key that verifies the signatures of purchase data. */
	public PublicKey publicKey() {
		return signingKey.getPublic();
	}

	public synchronized void addUser(String userId, String googleIdToken) {
		userOfToken.put(googleIdToken, userId);
	}

	public synchronized void revokeToken(String googleIdToken) {
		revokedTokens.add(googleIdToken);
	}

	public synchronized void addParent(String userId, String name, String phone, String zaltatorId) {
		JsonObject parent = new JsonObject();
		parent.addProperty("name", name);
		parent.addProperty("phone", phone);
		parent.addProperty("zaltator_id", zaltatorId);
		parentsOfUser.computeIfAbsent(userId, k -> new JsonArray()).add(parent);
	}

	public synchronized void addProduct(String productId, String title, String description, String price) {
		JsonObject product = new JsonObject();
		product.addProperty("product_id", productId);
		product.addProperty("type", "inapp");
		product.addProperty("title", title);
		product.addProperty("description", description);
		product.addProperty("price", price);
		products.put(productId, product);
	}

	public synchronized Purchase purchase(String purchaseId) {
		return purchases.get(purchaseId);
	}

	public synchronized List<Purchase> purchases() {
		return new ArrayList<Purchase>(purchases.values());
	}

	/** The analytics events received, oldest first. */
	public synchronized List<JsonObject> events() {
		return new ArrayList<JsonObject>(events);
	}

	/** The paths called, oldest first. */
	public synchronized List<String> calls() {
		return new ArrayList<String>(calls);
	}

	/** Opens a purchase as the SDK's createPurchase call does, without its checks. */
	public synchronized Purchase openPurchase(String userId, String productId, String packageName, String developerPayload) {
		Purchase purchase = new Purchase("purchase-" + (purchases.size() + 1), userId, packageName, productId, developerPayload);
		purchases.put(purchase.id, purchase);
		return purchase;
	}

	/**
	 * Settles a purchase as its parent would: CLOSED (paid, with purchase data and its signature),
	 * RESPONDED (with the reply option the parent chose) or TIMEOUT.
	 */
	public synchronized void settle(String purchaseId, Settlement how, String replyOptionId) throws GeneralSecurityException {
		Purchase purchase = purchases.get(purchaseId);
		purchase.state = how.name();
		purchase.replyOptionId = replyOptionId;
		if (how == Settlement.CLOSED) {
			JsonObject data = new JsonObject();
			data.addProperty("orderId", "order." + purchase.id);
			data.addProperty("packageName", purchase.packageName);
			data.addProperty("productId", purchase.productId);
			data.addProperty("purchaseTime", System.currentTimeMillis());
			data.addProperty("purchaseState", 0);
			data.addProperty("developerPayload", purchase.developerPayload);
			data.addProperty("purchaseToken", "token." + purchase.id);
			purchase.purchaseData = data.toString();
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(signingKey.getPrivate());
			signature.update(purchase.purchaseData.getBytes(StandardCharsets.UTF_8));
			purchase.dataSignature = Base64.getEncoder().encodeToString(signature.sign());
		}
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = readAll(exchange.getRequestBody());
		JsonElement reply;
		synchronized (this) {
			calls.add(path);
			if (path.equals("/track")) {
				for (JsonElement event : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonArray()) {
					events.add(event.getAsJsonObject());
				}
				reply = new JsonPrimitive(1);
			} else if (path.equals("/upload")) {
				reply = upload(exchange.getRequestURI().getQuery(), body);
			} else if (path.startsWith("/sdk/")) {
				reply = call(path.substring("/sdk/".length()), JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject());
			} else {
				reply = null;
			}
		}
		byte[] out = reply == null ? new byte[0] : reply.toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(reply == null ? 404 : 200, out.length == 0 ? -1 : out.length);
		OutputStream stream = exchange.getResponseBody();
		stream.write(out);
		stream.close();
	}

	private JsonObject upload(String query, byte[] body) {
		String purchaseId = query != null && query.startsWith("purchase_id=") ? query.substring("purchase_id=".length()) : null;
		Purchase purchase = purchases.get(purchaseId);
		if (purchase == null) {
			return result(6, "purchase does not exist");
		}
		purchase.selfie = body;
		return result(0, "OK");
	}

	private JsonObject call(String name, JsonObject request) {
		String token = string(request, "google_id_token");
		if (token == null || revokedTokens.contains(token)) {
			return result(5, "google id token is invalid");
		}
		String userId = userOfToken.get(token);
		if (userId == null) {
			return result(6, "user unique id does not exist");
		}
		if (name.equals("createPurchase")) {
			return createPurchase(userId, request);
		}
		if (name.equals("getPurchaseStatus")) {
			JsonArray notifications = new JsonArray();
			for (Purchase purchase : purchases.values()) {
				if (purchase.userId.equals(userId) && !purchase.handled && isSettled(purchase)) {
					notifications.add(notification(purchase));
				}
			}
			JsonObject reply = result(0, "OK");
			reply.add("notifications", notifications);
			return reply;
		}
		Purchase purchase = purchases.get(string(request, "purchase_id"));
		if (purchase == null || !purchase.userId.equals(userId)) {
			return result(6, "purchase does not exist");
		}
		if (name.equals("purchaseStatus")) {
			purchase.handled = true;
		} else if (name.equals("cancelPurchase")) {
			purchase.state = "CANCELLED";
			purchase.cancelReason = string(request, "reason");
		} else if (name.equals("sharePurchaseViaZaltator") || name.equals("sharedPurchaseVia3rdParty")) {
			JsonObject share = request.deepCopy();
			share.remove("google_id_token");
			share.addProperty("via", name);
			purchase.shares.add(share);
		} else {
			return null;
		}
		return result(0, "OK");
	}

	private JsonObject createPurchase(String userId, JsonObject request) {
		String productId = string(request, "product_id");
		JsonObject product = products.get(productId);
		if (product == null) {
			return result(6, "product " + productId + " does not exist");
		}
		for (Purchase open : purchases.values()) {
			if (open.userId.equals(userId) && open.state.equals("OPEN")) {
				if (!request.get("overwrite").getAsBoolean()) {
					return result(7, "an open purchase exists: " + open.id);
				}
				open.state = "CANCELLED";
				open.cancelReason = "overwritten";
			}
		}
		Purchase purchase = openPurchase(userId, productId, string(request, "package_name"), string(request, "developer_payload"));
		String shareUrl = url() + "/share/" + purchase.id;
		JsonObject selfieConfig = new JsonObject();
		selfieConfig.addProperty("upload_url", url() + "/upload");
		JsonObject reply = result(0, "OK");
		reply.addProperty("purchase_id", purchase.id);
		reply.add("product", product);
		reply.addProperty("share_text", "Please get me " + product.get("title").getAsString() + ": " + shareUrl);
		reply.addProperty("share_url", shareUrl);
		reply.add("selfie_config", selfieConfig);
		reply.add("associated_parents", parentsOfUser.getOrDefault(userId, new JsonArray()));
		return reply;
	}

	private static boolean isSettled(Purchase purchase) {
		return !purchase.state.equals("OPEN") && !purchase.state.equals("CANCELLED");
	}

	private static JsonObject notification(Purchase purchase) {
		JsonObject notification = new JsonObject();
		notification.addProperty("purchase_id", purchase.id);
		notification.addProperty("type", Settlement.valueOf(purchase.state).code);
		notification.addProperty("product_id", purchase.productId);
		notification.addProperty("purchase_data", purchase.purchaseData);
		notification.addProperty("data_signature", purchase.dataSignature);
		notification.addProperty("reply_option_id", purchase.replyOptionId);
		if (!purchase.shares.isEmpty()) {
			JsonObject contact = purchase.shares.get(purchase.shares.size() - 1).getAsJsonObject("contact_object");
			notification.addProperty("contact_name", string(contact, "display_name"));
		}
		return notification;
	}

	private static JsonObject result(int code, String details) {
		JsonObject result = new JsonObject();
		result.addProperty("response_code", code);
		result.addProperty("response_details", details);
		return result;
	}

	private static String string(JsonObject object, String key) {
		JsonElement value = object == null ? null : object.get(key);
		return value == null || value.isJsonNull() ? null : value.getAsString();
	}

	private static byte[] readAll(InputStream in) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		for (int n = in.read(buffer); n != -1; n = in.read(buffer)) {
			out.write(buffer, 0, n);
		}
		return out.toByteArray();
	}
}
