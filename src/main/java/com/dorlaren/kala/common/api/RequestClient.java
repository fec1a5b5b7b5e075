package com.dorlaren.kala.common.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.dorlaren.kala.KalaApplication;
import com.dorlaren.kala.R;
import com.dorlaren.kala.common.model.CommonListBean;
import com.dorlaren.kala.tabfirst.model.HomeBean;
import com.dorlaren.kala.tabfirst.model.OrderDetail;
import com.dorlaren.kala.tabfirst.model.OrderDetailMerchdise;
import com.dorlaren.kala.tabfirst.model.ProductPromotionBean;
import com.dorlaren.kala.tabfirst.model.TransactionMoneyBean;
import com.dorlaren.kala.tabfirst.model.body.BodyDeactivationParam;
import com.dorlaren.kala.tabfirst.model.body.BodyDeleteBigPos;
import com.dorlaren.kala.tabfirst.model.body.BodyDeletePos;
import com.dorlaren.kala.tabfirst.model.body.BodyLevelData;
import com.dorlaren.kala.tabfirst.model.body.BodyPromotion;
import com.dorlaren.kala.tabfirst.model.body.BodyRemainingStaging;
import com.dorlaren.kala.tabfirst.model.body.BodyStagingDetail;
import com.dorlaren.kala.tabfirst.model.body.BodySubNum;
import com.dorlaren.kala.tabfirst.model.body.BodyTerminal;
import com.dorlaren.kala.tabfirst.model.body.BodyUpdateLevel;
import com.dorlaren.kala.tabfirst.model.body.BodyWaitRepayment;
import com.dorlaren.kala.tabfirst.model.body.SubmerchantNumberBean;
import com.dorlaren.kala.tabfour.login.model.User;
import com.dorlaren.kala.tabfour.message.model.Message;
import com.dorlaren.kala.tabfour.model.MyLevelBean;
import com.dorlaren.kala.tabfour.model.VerifyInformationBean;
import com.dorlaren.kala.tabfour.model.body.BodyCheckVersion;
import com.dorlaren.kala.tabfour.model.body.BodyComplementData;
import com.dorlaren.kala.tabfour.model.body.BodyId;
import com.dorlaren.kala.tabfour.model.body.BodyMessageList;
import com.dorlaren.kala.tabfour.model.body.BodyOrderDetail;
import com.dorlaren.kala.tabfour.model.body.BodySendMsg;
import com.dorlaren.kala.tabthree.model.SortTypeBean;
import com.dorlaren.kala.tabthree.model.TeamMember;
import com.dorlaren.kala.tabthree.model.body.BodyAddressBookList;

import java.lang.reflect.Type;

import app.kit.storage.SpUtil;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The app's API. Each call posts its body as JSON to the base url (R.string.api_base_url) plus its path, with the
 * signed-in user's id in the header "userId". The reply is {"code","msg","data"}: code "0000" emits data (parsed to
 * the bean type, or as a fastjson JSONObject for Object), any other code fails with an Exception carrying msg.
 * Requests run on the io scheduler; results arrive on the main thread.
 */
public class RequestClient {

	private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");
	private static RequestClient instance;
	private final OkHttpClient client = new OkHttpClient();

	public static synchronized RequestClient getInstance() {
		if (instance == null) {
			instance = new RequestClient();
		}
		return instance;
	}

	public Observable<MyLevelBean> getMyLevelData(BodyLevelData body) {
		return post("level/data", body, MyLevelBean.class);
	}

	public Observable<CommonListBean<ProductPromotionBean>> getPromotionData(BodyPromotion body) {
		return post("promotion/list", body, new TypeReference<CommonListBean<ProductPromotionBean>>() {}.getType());
	}

	public Observable<Object> updateShareCount(BodyPromotion body) {
		return post("promotion/share", body, Object.class);
	}

	public Observable<Object> getRemainingStagingList(BodyRemainingStaging body) {
		return post("staging/list", body, Object.class);
	}

	public Observable<Object> getRemainingStagingDetail(BodyStagingDetail body) {
		return post("staging/detail", body, Object.class);
	}

	public Observable<Object> getWaitRepaymentList(BodyWaitRepayment body) {
		return post("staging/wait", body, Object.class);
	}

	public Observable<Object> delSafePos(BodyDeletePos body) {
		return post("pos/delete-safe", body, Object.class);
	}

	public Observable<Object> delRyxBigPos(BodyDeleteBigPos body) {
		return post("pos/delete", body, Object.class);
	}

	public Observable<Object> activePos(BodyDeactivationParam body) {
		return post("pos/deactivate", body, Object.class);
	}

	public Observable<Object> updateBusinessLevelType(BodyUpdateLevel body) {
		return post("pos/level", body, Object.class);
	}

	public Observable<CommonListBean<SubmerchantNumberBean>> getSubMerchantNumber(BodySubNum body) {
		return post("pos/sub-numbers", body, new TypeReference<CommonListBean<SubmerchantNumberBean>>() {}.getType());
	}

	public Observable<CommonListBean<TransactionMoneyBean>> getAllTransactionMoney(BodyTerminal body) {
		return post("pos/trade-money", body, new TypeReference<CommonListBean<TransactionMoneyBean>>() {}.getType());
	}

	public Observable<HomeBean> getHomeData(BodyCheckVersion body) {
		return post("home/data", body, HomeBean.class);
	}

	public Observable<Object> getNewestActivity() {
		return post("activity/newest", null, Object.class);
	}

	public Observable<Object> unReadMessage() {
		return post("message/unread", null, Object.class);
	}

	public Observable<Object> getMessageTypeList() {
		return post("message/types", null, Object.class);
	}

	public Observable<CommonListBean<Message>> getMessagesByPage(BodyMessageList body) {
		return post("message/list", body, new TypeReference<CommonListBean<Message>>() {}.getType());
	}

	public Observable<Object> deleteMessageById(BodyId body) {
		return post("message/delete", body, Object.class);
	}

	public Observable<Object> readAllMessage() {
		return post("message/read-all", null, Object.class);
	}

	public Observable<Object> clearAllMessage() {
		return post("message/clear", null, Object.class);
	}

	public Observable<Object> sendTeamMsg(BodySendMsg body) {
		return post("message/team-send", body, Object.class);
	}

	public Observable<OrderDetail> getOrderDetail(BodyOrderDetail body) {
		return post("order/detail", body, OrderDetail.class);
	}

	public Observable<OrderDetailMerchdise> getMerchandiseOrder(BodyOrderDetail body) {
		return post("order/merchandise", body, OrderDetailMerchdise.class);
	}

	public Observable<VerifyInformationBean> getVerifyInformation() {
		return post("user/verify-info", null, VerifyInformationBean.class);
	}

	public Observable<Object> commitSaasData(BodyComplementData body) {
		return post("user/complement", body, Object.class);
	}

	public Observable<Object> getTeamWithSearch(BodyAddressBookList body) {
		return post("team/list", body, Object.class);
	}

	public Observable<TeamMember> getServiceProviderInfo() {
		return post("team/provider", null, TeamMember.class);
	}

	public Observable<CommonListBean<SortTypeBean>> getSortType() {
		return post("team/sort-types", null, new TypeReference<CommonListBean<SortTypeBean>>() {}.getType());
	}

	// For the bank and area pickers: each emits {"list": [...]} (see notes/core-api.md).

	public Observable<Object> getBankList() {
		return post("bank/list", null, Object.class);
	}

	public Observable<Object> getProvinceList() {
		return post("area/provinces", null, Object.class);
	}

	public Observable<Object> getCityList(int provinceId) {
		JSONObject body = new JSONObject();
		body.put("provinceId", provinceId);
		return post("area/cities", body, Object.class);
	}

	public Observable<Object> getBankBranchList(int provinceId, int cityId, String bankName) {
		JSONObject body = new JSONObject();
		body.put("provinceId", provinceId);
		body.put("cityId", cityId);
		body.put("bankName", bankName);
		return post("bank/branches", body, Object.class);
	}

	private <T> Observable<T> post(String path, Object body, Type type) {
		return Observable.fromCallable(() -> this.<T>call(path, body, type))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());
	}

	@SuppressWarnings("unchecked")
	private <T> T call(String path, Object body, Type type) throws Exception {
		String url = KalaApplication.getContext().getString(R.string.api_base_url) + path;
		Request.Builder request = new Request.Builder().url(url)
				.post(RequestBody.create(JSON_TYPE, JSON.toJSONString(body == null ? new JSONObject() : body)));
		String userJson = SpUtil.getString("user");
		User user = userJson == null || userJson.isEmpty() ? null : JSON.parseObject(userJson, User.class);
		if (user != null && user.userId != null) {
			request.header("userId", user.userId);
		}
		try (Response response = client.newCall(request.build()).execute()) {
			JSONObject reply = JSON.parseObject(response.body().string());
			if (!"0000".equals(reply.getString("code"))) {
				throw new Exception(reply.getString("msg"));
			}
			if (type == Object.class) {
				JSONObject data = reply.getJSONObject("data");
				return (T) (data == null ? new JSONObject() : data);
			}
			return JSON.parseObject(reply.getString("data"), type);
		}
	}
}
