/*
 * Shows the app's home tab: a banner pager, an activity card, trade and merchant figures, and a
 * four-column grid of feature shortcuts. onActivityCreated builds the banner and the grid, then
 * loadHomeData fetches the home payload, whose URLs and figures are kept in fields that the click
 * handlers read later. Pull-to-refresh repeats that request and the unread-message query, which
 * also runs on every resume. Every tap except customer service must pass checkAuditStatus and then
 * LoginChecker before it opens a web page or screen. A stored test_user_flag of "1" hides several
 * items and swaps the mall screen.
 */
package com.dorlaren.kala.tabfirst.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jude.rollviewpager.RollPagerView;
import com.dorlaren.kala.MainActivity;
import com.dorlaren.kala.R;
import com.dorlaren.kala.common.api.ProgressSubscriber;
import com.dorlaren.kala.common.api.RequestClient;
import com.dorlaren.kala.common.base.MyCommonWebPageActivity;
import com.dorlaren.kala.common.model.DataViewItem;
import com.dorlaren.kala.main.view.CommonViewImageActivity;
import com.dorlaren.kala.tabfirst.activity.HomeActivityAreaActivity;
import com.dorlaren.kala.tabfirst.company.MerchantRegActivity;
import com.dorlaren.kala.tabfirst.kalamall.KalaMall2Activity;
import com.dorlaren.kala.tabfirst.kalamall.KalaMallTestActivity;
import com.dorlaren.kala.tabfirst.model.HomeBean;
import com.dorlaren.kala.tabfirst.terminalManage.TerminalManageActivity;
import com.dorlaren.kala.tabfirst.urgentattention.UrgentAttentionActivity;
import com.dorlaren.kala.tabfour.login.model.User;
import com.dorlaren.kala.tabfour.message.MessageCenterActivity;
import com.dorlaren.kala.tabfour.model.body.BodyCheckVersion;
import com.dorlaren.kala.tabfour.realname.NewRealNameActivity;
import com.dorlaren.kala.tabthree.view.AddressBookActivity;
import com.qiyukf.unicorn.api.ConsultSource;
import com.qiyukf.unicorn.api.Unicorn;

import app.core.UserManager;
import app.core.banner.BannerAdapter;
import app.core.base.BaseFragment;
import app.core.home.FunctionAdapter;
import app.ui.widget.ConfirmDialog;
import app.core.util.ImageLoader;
import app.core.util.LoginChecker;
import com.dorlaren.kala.common.util.MoneyFormatter;
import com.alibaba.fastjson.JSON;
import app.kit.storage.SpUtil;
import app.widget.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements OnItemClickListener so the banner pager can report taps to onItemClick.
 */
public class HomeFragment extends BaseFragment implements OnItemClickListener {

	@BindView(R.id.ivMsg)
	public ImageView ivMsg;
	@BindView(R.id.iv_home_right)
	public ImageView ivHomeRight;
	@BindView(R.id.rollpagerview)
	public RollPagerView mRollViewPager;
	@BindView(R.id.refresh_layout)
	public SwipeRefreshLayout refreshLayout;
	@BindView(R.id.llMerchantCount)
	public LinearLayout llMerchantCount;
	@BindView(R.id.tvTransactionAmount)
	public TextView tvTransactionAmount;
	@BindView(R.id.tvMerchantCount)
	public TextView tvMerchantCount;
	@BindView(R.id.ivActivity)
	public ImageView ivActivity;
	@BindView(R.id.clActivity)
	public ConstraintLayout clActivity;
	@BindView(R.id.llActivityTime)
	public LinearLayout llActivityTime;
	@BindView(R.id.tvActivityTime)
	public TextView tvActivityTime;
	@BindView(R.id.rvFunction)
	public RecyclerView rvFunction;
	@BindView(R.id.llRecommendApplyCard)
	public ConstraintLayout llRecommendApplyCard;

	/**
	 * Set only by loadUnreadMessageCount and forwarded to the message center; it stays 0 until the
	 * first response arrives.
	 */
	private int messageCount; // 消息中心未读消息
	/**
	 * This and the URL fields below stay null until the first loadHomeData response, and each
	 * response overwrites them, so the taps that check TextUtils.isEmpty either do nothing or show
	 * a toast until then.
	 */
	private String cardCentreUrl; // 卡中心地址
	private String cardApplyUrl; // 申请地址
	private String cardApplyRecordUrl; // 申请记录
	private BannerAdapter bannerAdapter;
	/**
	 * The same list handed to bannerAdapter, so a banner position indexes it directly in
	 * onItemClick.
	 */
	private List<HomeBean.PicBean> picList; // banner列表
	private String studyHallUrl; // 干货学习地址
	/**
	 * Kept unformatted: the label shows MoneyFormatter's version, while this raw value goes to
	 * AddressBookActivity.
	 */
	private String tradeAmount; // 交易金额
	private String merchantCountUrl; // 商户新增url
	private String entityRegUrl; // 实体入网url
	private String businessMgrUrl; // 商户管理地址
	private String activityUrl; // 活动地址

	@Override
	@Nullable
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_home, null);
		// Binds every @BindView field to the inflated layout; onActivityCreated and the callbacks
		// use those fields, so binding has to happen here first.
		ButterKnife.bind(this, rootView);
		return rootView;
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitle(getResources().getString(R.string.app_name));
		// initBanner must run before loadHomeData, because the response handler passes pictures to
		// bannerAdapter, which initBanner creates.
		initBanner();
		initFunctionGrid();

		// Only the exact string "1" counts as a test user; null or any other value takes the else
		// branch.
		if ("1".equals(SpUtil.getString("test_user_flag"))) {
			llRecommendApplyCard.setVisibility(View.GONE);
			ivHomeRight.setVisibility(View.GONE);
			// A disabled row no longer fires its click, so test users cannot open the
			// merchant-count page.
			llMerchantCount.setEnabled(false);
		} else {
			llRecommendApplyCard.setVisibility(View.VISIBLE);
			ivHomeRight.setVisibility(View.VISIBLE);
			llMerchantCount.setEnabled(true);
		}
		// The unread count is not requested here, because onResume, which follows this callback,
		// already loads it.
		loadHomeData();
		refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// A refresh repeats both requests, and only loadHomeData's success or error
				// callback stops the spinner.
				loadHomeData();
				loadUnreadMessageCount();
			}
		});
	}

	/**
	 * 检测实名认证状态 -1：未通过 0：未认证 1：待审核
	 * true:已拦截
	 * false:继续执行
	 */
	private boolean checkAuditStatus() { // 实名认证结果
		// Returns true when a dialog was shown and the caller must stop. Any status other than -1,
		// 0 or 1 passes. No user also returns true, with no dialog, as the login check would stop the tap.
		User user = UserManager.getInstance().getUser();
		if (user == null)
			return true;
		ConfirmDialog dialog = new ConfirmDialog(mContext);
		// Status -1 and 0 show a dialog that is given startRealNameActivity as its action. Status
		// 1 gets an empty action, so that dialog only informs.
		switch (user.status) {
			case -1://未通过
				dialog.show("审核失败，请重新上传资料", "前往完善", "暂不开通", this::startRealNameActivity);
				return true;
			case 0://未认证
				dialog.show("您还没有实名认证，请您尽快去认证", "前往完善", "暂不开通", this::startRealNameActivity);
				return true;
			case 1://待审核
				dialog.show("资料已上传，审核中", "确定", "取消", () -> {
				});
				return true;
			default:
				break;
		}
		return false;
	}

	@OnClick({R.id.srlActivity, R.id.srlFriend, R.id.ivCustomerService, R.id.ivMsg, R.id.llMerchantCount,
			R.id.llRecommendApplyCard, R.id.iv_pic_card, R.id.iv_pic_money, R.id.iv_pic_record, R.id.llCard,
			R.id.ivActivity})
	public void onClick(View v) {
		// Customer service is handled before the audit and login checks, so it opens for any user.
		if (v.getId() == R.id.ivCustomerService) {
			openCustomerService();
			return;
		}
		// 拦截
		if (checkAuditStatus())
			return;
		// The audit check runs first, so a user with status -1, 0 or 1 sees its dialog and never
		// reaches LoginChecker.
		if (!LoginChecker.isLoggedIn())
			return;

		switch (v.getId()) {
			case R.id.ivMsg:
				Intent intent = new Intent();
				// The count from the latest unread-count response, or 0 if none has arrived yet.
				intent.putExtra("messageCount", messageCount);
				intent.setClass(getActivity(), MessageCenterActivity.class);
				startActivity(intent);
				break;

			case R.id.iv_pic_card:
				if (!TextUtils.isEmpty(cardCentreUrl)) {
					MyCommonWebPageActivity.start(requireActivity(), "", cardCentreUrl);
				}

				break;
			case R.id.iv_pic_money:
				//申请按钮
				if (!TextUtils.isEmpty(cardApplyUrl)) {
					MyCommonWebPageActivity.start(requireActivity(), "", cardApplyUrl);
				}
				break;
			case R.id.iv_pic_record:
				//申请记录
				if (!TextUtils.isEmpty(cardApplyRecordUrl)) {
					MyCommonWebPageActivity.start(requireActivity(), "", cardApplyRecordUrl);
				}
				break;
			case R.id.llCard:
				// 卡中心
				MyCommonWebPageActivity.start(requireActivity(), "", cardCentreUrl);
				break;
			case R.id.ivCustomerService:
				// 在线客服
				openCustomerService();
				break;
			case R.id.srlFriend:
				// 干货学习地址
				if (!TextUtils.isEmpty(studyHallUrl)) {
					MyCommonWebPageActivity.start(mContext, "", studyHallUrl);
				} else {
					showToast("学习讲堂数据获取失败");
				}
				break;
			// Picks the mall screen by the same test-user rule as the grid's mall item.
			case R.id.srlActivity: {
				// 好货商城
				if ("1".equals(SpUtil.getString("test_user_flag"))) {
					openActivity(KalaMallTestActivity.class);
				} else {
					openActivity(KalaMall2Activity.class);
				}
			}
			break;
			case R.id.llMerchantCount:
				// 商户新增
				if (!TextUtils.isEmpty(merchantCountUrl)) {
					MyCommonWebPageActivity.start(requireActivity(), "", merchantCountUrl);
				}
				break;
			case R.id.ivActivity:
				// 活动
				if (!TextUtils.isEmpty(activityUrl)) {
					MyCommonWebPageActivity.start(requireActivity(), "", activityUrl);
				}
				break;
		}
	}

	// 初始化Banner数据
	private void initBanner() {
		// Pages advance every 4000 ms with a 500 ms transition, and this fragment receives the
		// banner taps.
		mRollViewPager.setPlayDelay(4000);
		mRollViewPager.setAnimationDurtion(500);
		bannerAdapter = new BannerAdapter(getContext());
		mRollViewPager.setAdapter(bannerAdapter);
		mRollViewPager.setHintView(null);
		mRollViewPager.setOnItemClickListener(this);
	}

	// 初始化功能列表
	private void initFunctionGrid() {
		// List order is grid order. A test user loses three entries, so eight items fill two rows
		// of four, while five leave one item alone on a second row.
		List<DataViewItem> dataList = new ArrayList<>();
		dataList.add(new DataViewItem(R.mipmap.home_title_mechant, "商户登记"));
		dataList.add(new DataViewItem(R.mipmap.home_regist, "实体入网"));
		if (!"1".equals(SpUtil.getString("test_user_flag"))) {
			dataList.add(new DataViewItem(R.mipmap.home_title_terminal, "终端管理"));
		}
		dataList.add(new DataViewItem(R.mipmap.home_title_shop, "众包商城"));
		if (!"1".equals(SpUtil.getString("test_user_flag"))) {
			dataList.add(new DataViewItem(R.mipmap.merchant_magage, "商户管理"));
		}
		dataList.add(new DataViewItem(R.mipmap.home_activity, "活动专区"));
		dataList.add(new DataViewItem(R.mipmap.home_warn, "紧急关注"));
		if (!"1".equals(SpUtil.getString("test_user_flag"))) {
			dataList.add(new DataViewItem(R.mipmap.home_team, "我的团队"));
		}

		GridLayoutManager gridLayoutManager = new GridLayoutManager(requireActivity(), 4);
		rvFunction.setLayoutManager(gridLayoutManager);
		FunctionAdapter functionAdapter = new FunctionAdapter();
		functionAdapter.setDatas(dataList);
		rvFunction.setAdapter(functionAdapter);
		// Taps are routed by the item's label, so any label changed here must also be changed in
		// onFunctionItemClick.
		functionAdapter.setOnItemClickListener((o, position, viewType) -> onFunctionItemClick(o, position, viewType));

	}

	// 跳转实名
	private void startRealNameActivity() {
		openActivity(NewRealNameActivity.class);
	}

	// 功能列表跳转
	private void onFunctionItemClick(Object object, int position, int viewType) {
		// 拦截
		if (checkAuditStatus())
			return;
		// The cast relies on the adapter passing back an item from the list built in
		// initFunctionGrid.
		DataViewItem item = (DataViewItem) object;
		if (!LoginChecker.isLoggedIn())
			return;

		// Matches on the label string, and with no default branch an unmatched label ignores the
		// tap.
		switch (item.name) {
			case "商户登记":
				openActivity(MerchantRegActivity.class);
				break;
			case "实体入网":
				if (!TextUtils.isEmpty(entityRegUrl)) {
					MyCommonWebPageActivity.start(requireActivity(), "", entityRegUrl);
				} else {
					showToast("数据请求异常,请刷新后重试");
				}
				break;
			case "终端管理":
				openActivity(TerminalManageActivity.class);
				break;
			case "紧急关注":
				openActivity(UrgentAttentionActivity.class);
				break;
			case "商户管理":
				if (!TextUtils.isEmpty(businessMgrUrl)) {
					MyCommonWebPageActivity.start(mContext, "", businessMgrUrl);
				} else {
					showToast("数据请求异常,请刷新后重试");
				}
				break;
			case "众包商城":
				if ("1".equals(SpUtil.getString("test_user_flag"))) {
					openActivity(KalaMallTestActivity.class);
				} else {
					openActivity(KalaMall2Activity.class);
				}
				break;
			case "我的团队": {
				Intent intent = new Intent();
				// Passes the raw trade amount from the latest home response, null before the first
				// one, under the key mouthMounth.
				intent.putExtra("mouthMounth", tradeAmount);
				intent.setClass(getContext(), AddressBookActivity.class);
				startActivity(intent);
			}
			break;
			case "活动专区":
				openActivity(HomeActivityAreaActivity.class);
				break;

		}
	}

	/**
	 * 获取最新活动
	 */
	private void loadNewestActivity() {
		RequestClient.getInstance().getNewestActivity().subscribe(new ProgressSubscriber<Object>(mContext) {
			@Override
			public void onNext(Object o) {
				// Turns the response into a string, reparses it with fastjson as a JSON object and
				// reads only activityUrl; an empty or absent URL gives a toast instead of a page.
				String newestUrl = JSON.parseObject(o.toString()).getString("activityUrl");
				if (TextUtils.isEmpty(newestUrl)) {
					showToast("活动未开始");
				} else {
					MyCommonWebPageActivity.startWithOption(requireActivity(), "", newestUrl, true);
				}
			}
		});
	}

	/**
	 * 首页数据
	 */
	private void loadHomeData() {

		BodyCheckVersion body = new BodyCheckVersion("01");
		RequestClient.getInstance().getHomeData(body).subscribe(new ProgressSubscriber<HomeBean>(mContext, false) {

			@Override
			public void onNext(HomeBean result) {
				// The spinner is stopped before any field is read, which ends a pull-to-refresh as
				// soon as data arrives.
				refreshLayout.setRefreshing(false);
				picList = result.hotspots;
				// A null or empty list hides the pager; pictures show it again.
				if (picList != null && picList.size() > 0) {
					bannerAdapter.setData(picList);
					mRollViewPager.setVisibility(View.VISIBLE);
				} else {
					mRollViewPager.setVisibility(View.GONE);
				}

				// 干货学习
				studyHallUrl = result.xxjt2;
				((MainActivity) getActivity()).setStudyHallUrl(result.xxjt2);

				// 交易金额
				tradeAmount = result.tradeAmount;
				tvTransactionAmount.setText(MoneyFormatter.format(result.tradeAmount));
				// %s turns dayNewNum into text whatever its type.
				tvMerchantCount.setText(String.format("%s", result.dayNewNum));
				// These URLs are replaced on every response, so a refresh that returns an empty
				// value also clears the matching tap.
				merchantCountUrl = result.actualDataUrl2;
				entityRegUrl = result.deviceScanInUrl2;
				cardCentreUrl = result.cardCentreUrl;
				cardApplyUrl = result.cardApplyUrl;
				cardApplyRecordUrl = result.cardApplyRecordUrl;

				businessMgrUrl = result.businessMgrUrl; // 商户管理地址
				// A missing activityInfo hides the whole card and leaves activityUrl holding its
				// previous value.
				if (null == result.activityInfo) {
					clActivity.setVisibility(View.GONE);
				} else {
					clActivity.setVisibility(View.VISIBLE);
					activityUrl = result.activityInfo.activityUrl;
					// Even when activityInfo is present, an empty imgUrl hides the card again, so
					// the image decides its final visibility.
					if (TextUtils.isEmpty(result.activityInfo.imgUrl)) {
						clActivity.setVisibility(View.GONE);
					} else {
						clActivity.setVisibility(View.VISIBLE);
						ImageLoader.load(result.activityInfo.imgUrl, ivActivity);
					}
					if (TextUtils.isEmpty(result.activityInfo.startTime)) {
						llActivityTime.setVisibility(View.GONE);
					} else {
						llActivityTime.setVisibility(View.VISIBLE);
						// Joins start and end with a hyphen, so "S" and "E" become "S-E". Only
						// startTime decides whether the row is shown.
						tvActivityTime.setText(String.format("%s-%s", result.activityInfo.startTime, result.activityInfo.endTime));
					}
				}

			}

			@Override
			public void onError(Throwable e) {
				super.onError(e);
				// The error path must also clear the spinner, or a failed refresh would keep
				// spinning.
				refreshLayout.setRefreshing(false);
			}
		});
	}

	/**
	 * 获取未读消息数
	 */
	private void loadUnreadMessageCount() {
		RequestClient.getInstance().unReadMessage().subscribe(new ProgressSubscriber<Object>(mContext, false) {
			@Override
			public void onNext(Object o) {
				// Reparses the response with fastjson, reads the count field as a string and
				// converts it to an int.
				String count = JSON.parseObject(o.toString()).getString("count");
				messageCount = Integer.parseInt(count);
				// Zero or less brings back the plain icon, so the red mark clears once the
				// messages are read.
				if (messageCount > 0) {
					ivMsg.setImageResource(R.mipmap.icon_msg_with_red);
				} else {
					ivMsg.setImageResource(R.mipmap.icon_msg);
				}
			}
		});
	}

	// 打开七鱼在线客服
	private void openCustomerService() {
		String title = mContext.getString(R.string.app_name);
		// The source title is the app name with versionName appended directly, with no separator.
		ConsultSource source = new ConsultSource("android", title + UserManager.versionName, null);
		source.groupId = 483206228L;
		source.robotFirst = false;
		Unicorn.openServiceActivity(mContext, title, source);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Runs each time the fragment resumes, so the badge reflects messages read on other
		// screens.
		loadUnreadMessageCount();
	}

	@Override
	public void onItemClick(int position) {
		// 拦截
		if (checkAuditStatus())
			return;
		// The position indexes picList, the list most recently given to bannerAdapter, and a
		// picture with an empty bigPicture ignores the tap.
		HomeBean.PicBean bean = picList.get(position);
		if (!TextUtils.isEmpty(bean.bigPicture)) {
			CommonViewImageActivity.start(mContext, "活动专区", bean.bigPicture);
		}
	}
}
