/*
 * A dialog for refunding deposits to one buyer. showDialog builds a DepositRefundData from the
 * deposit summary, with one project row per deposit entry and five payment modes all set to "0",
 * and shows the rows in a three-column grid. The user types refund quantities into project rows,
 * which are EditTexts bound to the custom Keyboard, or amounts into the payment-mode TextViews
 * reached through choiceView. jisuan turns the quantities into the amount due, choicePaymentMode
 * puts the remaining amount on the chosen mode, and jisuanBcst reads the five TextViews back and
 * totals them. shouyin checks the quantities and that both totals match, then posts the data as
 * JSON.
 */
package com.selvonix.yysc.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lzy.okgo.model.Response;
import com.selvonix.yysc.R;
import com.selvonix.yysc.adapter.DepositRefundProjectAdapter;
import com.selvonix.yysc.api.Api;
import com.selvonix.yysc.api.JsonCallback;
import com.selvonix.yysc.api.MyOkGo;
import com.selvonix.yysc.api.MySingleCase;
import com.selvonix.yysc.bean.BaseBean;
import com.selvonix.yysc.bean.DepositRefundBean;
import com.selvonix.yysc.bean.OrderCarBean;
import com.selvonix.yysc.bean.OrderCarDepositSumInfoBean;
import com.selvonix.yysc.bean.UserBean;
import com.selvonix.yysc.utils.MyJiSuan;
import com.selvonix.yysc.view.Keyboard;

import java.util.ArrayList;
import java.util.List;

public class DepositRefundDialog extends BaseDialog {

	/**
	 * Used for the grid layout manager, for toasts and as the context of the network request.
	 */
	private Context mContext;

	/**
	 * The view fields are package-private so that the ViewBinder in this package can assign and
	 * clear them.
	 */
	TextView dialog_deposit_refund_buyername;

	RecyclerView dialog_deposit_refund_recyclerview;

	TextView dialog_deposit_refund_zyt;

	TextView dialog_deposit_refund_bcyt;

	TextView dialog_deposit_refund_bcst;

	LinearLayout dialog_deposit_refund_xianjin_layout;

	TextView dialog_deposit_refund_xianjin_money;

	LinearLayout dialog_deposit_refund_wechat_layout;

	TextView dialog_deposit_refund_wechat_money;

	LinearLayout dialog_deposit_refund_alipay_layout;

	TextView dialog_deposit_refund_alipay_money;

	LinearLayout dialog_deposit_refund_yinlian_layout;

	TextView dialog_deposit_refund_yinlian_money;

	LinearLayout dialog_deposit_refund_qita_layout;

	TextView dialog_deposit_refund_qita_money;

	Keyboard dialog_deposit_refund_keyboard;



	/**
	 * This list and depositRefundData.projectList hold the same project objects, so quantities
	 * entered through adapter rows end up in the data that shouyin posts.
	 */
	private List<DepositRefundBean.DepositRefundProject> depositRefundProjectList;
	private DepositRefundProjectAdapter depositRefundProjectAdapter;
	/**
	 * Stays null until showDialog runs; jisuan, choicePaymentMode, jisuanBcst and shouyin all read
	 * it.
	 */
	private DepositRefundBean.DepositRefundData depositRefundData;

	private OnRefundListener onRefundListener;

	/**
	 * When true, the next key replaces the selected amount instead of being appended, and
	 * choicePaymentMode clears all five modes before giving the whole amount due to the chosen
	 * one.
	 */
	private boolean isCTSR = true; //是输入第一个数字
	/**
	 * 当前选中的TextView
	 */
	private TextView choiceView = null;

	/**
	 * Time of the last submit that got past the guard. Starting at 0 means the first tap always
	 * passes.
	 */
	private long firstTime = 0;

	/**
	 * Applies the MyDialog1 style; the layout itself is set later, in onCreate.
	 */
	public DepositRefundDialog(@NonNull Context context) {
		super(context, R.style.MyDialog1);
		mContext = context;
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_deposit_refund);
		ButterKnife.bind(this);
		showCenter();

		// The list and adapter are created here, and showDialog calls super.show() before clearing
		// the list, because the first show is what runs onCreate.
		depositRefundProjectList = new ArrayList<>();
		depositRefundProjectAdapter = new DepositRefundProjectAdapter(depositRefundProjectList);
		dialog_deposit_refund_recyclerview.setLayoutManager(new GridLayoutManager(mContext, 3));
		depositRefundProjectAdapter.setHasStableIds(true);
		dialog_deposit_refund_recyclerview.setAdapter(depositRefundProjectAdapter);

		// Keyboard keys edit the payment TextView held in choiceView. When a project row is
		// touched, choiceView is null, so these callbacks return early and the keyboard edits the
		// bound EditText instead.
		dialog_deposit_refund_keyboard.setOnKeyboardClick(new Keyboard.OnKeyboardClick() {
			@Override
			public void onInsert(String number) {
				if (choiceView == null) return;
				try {
					// Worked example: text "0" with key "5" gives "5", and key "." gives "0.".
					// Text "12" with isCTSR false and key "3" gives "123", while isCTSR true gives
					// just "3".
					if (choiceView.getText().toString().equals("0")) {
						if (number.equals(".")) {
							number = choiceView.getText().toString() + number;
						}
					} else {
						if (!isCTSR) {
							number = choiceView.getText().toString() + number;
						}
					}

					// The parsed value is discarded; the parse only rejects text such as "1.2.",
					// whose exception skips setText and leaves the old text in place.
					if (!TextUtils.isEmpty(number))
						Double.valueOf(number);
					choiceView.setText(number);
					if (choiceView instanceof EditText) {
						EditText editText = (EditText) choiceView;
						editText.setSelection(choiceView.getText().length());
					}

					// jisuan runs before jisuanBcst, so the amount due is current before the paid
					// total is compared against it.
					jisuan();
					jisuanBcst();
				} catch (Exception ignored) { }
				// Set even when the key was rejected, so the keys that follow append to the
				// existing text.
				isCTSR = false;
			}

			@Override
			public void onDel() {
				if (choiceView == null) return;
				try {
					String price = choiceView.getText().toString();
					// Removes the last character. On empty text, substring(0, -1) throws and the
					// exception is ignored, so nothing changes.
					price = price.substring(0, choiceView.getText().length() - 1);
					if (choiceView instanceof EditText) {
						if (!TextUtils.isEmpty(price))
							Double.valueOf(price);
						choiceView.setText(price);
						EditText editText = (EditText) choiceView;
						editText.setSelection(choiceView.getText().length());
					} else {
						// A payment TextView never stays empty: deleting from "5" leaves "0",
						// while a project EditText may be left blank.
						if (!TextUtils.isEmpty(price)) {
							Double.valueOf(price);
							choiceView.setText(price);
						} else {
							choiceView.setText("0");
						}
					}

					jisuan();
					jisuanBcst();
				} catch (Exception ignored) { }
				isCTSR = false;
			}

			@Override
			public void onNext() {

			}
		});

		depositRefundProjectAdapter.setMyTouchListener(new DepositRefundProjectAdapter.MyTouchListener() {
			@Override
			public boolean onTouch(View v, final int position) {
				v.requestFocus();
				// Clearing choiceView stops the keyboard's insert and delete callbacks from
				// touching payment amounts while a row is being edited.
				choiceView = null;
				final DepositRefundBean.DepositRefundProject depositRefundProject = depositRefundProjectList.get(position);
				// The row's editIsStartScratch flag is passed to the keyboard and cleared on the
				// first change, so only the first key after selecting a row treats its text as
				// new.
				dialog_deposit_refund_keyboard.bindText((EditText) v, depositRefundProject.editIsStartScratch, new Keyboard.OnTextChange() {
					@Override
					public void onChange(String text) {
						if (depositRefundProject.editIsStartScratch) {
							depositRefundProject.editIsStartScratch = false;
						}
						isCTSR = false;
						// Each change stores the row text as the project's quantity. Setting
						// isCTSR to true before choicePaymentMode(0) puts the whole new amount due
						// on cash and sets the other modes to "0". Example: price 10 and quantity
						// "3" give an amount due of 30, cash "30" and a paid total of 30.
						depositRefundProjectList.get(position).realRefundNum = text;
						jisuan();
						isCTSR = true;
						choicePaymentMode(0);
					}

					@Override
					public void onNext() {

					}
				});
				// Returning false lets the EditText handle the touch and take focus as usual.
				return false;
			}

			@Override
			public void choice(int position) {
				// Keeps exactly one row selected, and marks it so that its next keyboard input
				// starts fresh.
				for (DepositRefundBean.DepositRefundProject project : depositRefundProjectList) {
					project.isChoice = false;
				}
				depositRefundProjectList.get(position).isChoice = true;
				depositRefundProjectList.get(position).editIsStartScratch = true;
				depositRefundProjectAdapter.notifyDataSetChanged();
			}
		});
	}

	/**
	 * Touching a payment layout deselects every project row, points choiceView at that mode's
	 * amount, and calls choicePaymentMode with index 0 (cash) to 4 (other). With isCTSR false,
	 * that mode receives whatever the other modes leave unpaid.
	 */
	@SuppressLint("ClickableViewAccessibility")
	public boolean myTouch(View view, MotionEvent event) {
		switch (view.getId()) {
			case R.id.dialog_deposit_refund_xianjin_layout:
				for (DepositRefundBean.DepositRefundProject project : depositRefundProjectList) {
					project.isChoice = false;
				}
				depositRefundProjectAdapter.notifyDataSetChanged();
				choiceView = dialog_deposit_refund_xianjin_money;
				choicePaymentMode(0);
				break;

			case R.id.dialog_deposit_refund_wechat_layout:
				for (DepositRefundBean.DepositRefundProject project : depositRefundProjectList) {
					project.isChoice = false;
				}
				depositRefundProjectAdapter.notifyDataSetChanged();
				choiceView = dialog_deposit_refund_wechat_money;
				choicePaymentMode(1);
				break;

			case R.id.dialog_deposit_refund_alipay_layout:
				for (DepositRefundBean.DepositRefundProject project : depositRefundProjectList) {
					project.isChoice = false;
				}
				depositRefundProjectAdapter.notifyDataSetChanged();
				choiceView = dialog_deposit_refund_alipay_money;
				choicePaymentMode(2);
				break;

			case R.id.dialog_deposit_refund_yinlian_layout:
				for (DepositRefundBean.DepositRefundProject project : depositRefundProjectList) {
					project.isChoice = false;
				}
				depositRefundProjectAdapter.notifyDataSetChanged();
				choiceView = dialog_deposit_refund_yinlian_money;
				choicePaymentMode(3);
				break;

			case R.id.dialog_deposit_refund_qita_layout:
				for (DepositRefundBean.DepositRefundProject project : depositRefundProjectList) {
					project.isChoice = false;
				}
				depositRefundProjectAdapter.notifyDataSetChanged();
				choiceView = dialog_deposit_refund_qita_money;
				choicePaymentMode(4);
				break;
		}
		return false;
	}

	/**
	 * For the payment layouts this only sets choiceView again, since the touch handler has already
	 * set it and recalculated on the same gesture.
	 */
	public void myClick(View view) {
		switch (view.getId()) {
			case R.id.close:
				dismiss();
				break;

			case R.id.dialog_deposit_refund_shouyin:
				shouyin();
				break;

			case R.id.dialog_deposit_refund_xianjin_layout:
				choiceView = dialog_deposit_refund_xianjin_money;
				break;

			case R.id.dialog_deposit_refund_wechat_layout:
				choiceView = dialog_deposit_refund_wechat_money;
				break;

			case R.id.dialog_deposit_refund_alipay_layout:
				choiceView = dialog_deposit_refund_alipay_money;
				break;

			case R.id.dialog_deposit_refund_yinlian_layout:
				choiceView = dialog_deposit_refund_yinlian_money;
				break;

			case R.id.dialog_deposit_refund_qita_layout:
				choiceView = dialog_deposit_refund_qita_money;
				break;
		}
	}

	private void shouyin() {
		long nowTime = System.currentTimeMillis();
		// A second tap within 1000 ms shows a toast and returns before firstTime is updated, so
		// the one-second window is measured from the last accepted tap.
		if (nowTime - firstTime < 1000) {
			Toast.makeText(mContext, "请勿重复点击", Toast.LENGTH_SHORT).show();
			return;
		}
		firstTime = nowTime;
		double countNum = 0;
		for (DepositRefundBean.DepositRefundProject project : depositRefundData.projectList) {
			if (!TextUtils.isEmpty(project.realRefundNum)) {
				countNum = MyJiSuan.jqJia(countNum, Double.valueOf(project.realRefundNum));
				// Each non-empty quantity must not exceed that project's refundable quantity; the
				// first row that does shows a toast and stops the submit.
				if (Double.valueOf(project.realRefundNum) > project.treatRefundNum) {
					Toast.makeText(mContext, project.projectName + "的退款数量不能大于" + MyJiSuan.doubleTrans(project.treatRefundNum), Toast.LENGTH_SHORT).show();
					return;
				}
			}
		}
		// Example: if every row is still "0", countNum is 0 and the request is never sent.
		if (countNum == 0) {
			Toast.makeText(mContext, "退押金数量总和要大于0！", Toast.LENGTH_SHORT).show();
			return;
		}
		// The amounts entered across the modes must add up to exactly the amount due from jisuan.
		// Example: with 30 due, cash 20 plus WeChat 5 is rejected.
		if (depositRefundData.treatRefundTotalMoney != depositRefundData.realRefundTotalMoney) {
			Toast.makeText(mContext, "本次实退金额应等于本次应退金额", Toast.LENGTH_SHORT).show();
			return;
		}

		// Serializes the whole object, including projectList and paymentModeList, both of which
		// the dialog has been editing in place.
		String json = MySingleCase.getGson().toJson(depositRefundData);
		MyOkGo.post(json, Api.depositRefund_refund, true, mContext, new JsonCallback<BaseBean>(mContext, true, BaseBean.class) {
			@Override
			public void onJsonSuccess(BaseBean bean, Response response) {
				// The listener is optional and is called only from the success callback, before
				// the toast and the dismiss.
				if (onRefundListener != null) {
					onRefundListener.refundSuccess();
				}
				Toast.makeText(mContext, bean.msg, Toast.LENGTH_SHORT).show();
				dismiss();
			}
		});
	}


	public void showDialog(OrderCarDepositSumInfoBean.OrderCarDepositSumInfoData orderCarDepositData) {
		// Must come first: the first show runs onCreate, which binds the views and creates the
		// list and adapter used below.
		super.show();
		UserBean.UserData buyerInfo = orderCarDepositData.buyerInfo;
		List<OrderCarBean.OrderCarDepositData> orderCarDepositSumList = orderCarDepositData.orderCarDepositSumList;
		depositRefundData = new DepositRefundBean.DepositRefundData();
		depositRefundData.buyerId = buyerInfo.id;
		depositRefundData.orderCarDepositIdList = orderCarDepositData.orderCarDepositIdList;
		List<DepositRefundBean.DepositRefundPaymentMode> paymentModeList = new ArrayList<>();
		// Positions 0 to 4 of this list match the index used by choicePaymentMode and the order of
		// the five amount TextViews.
		paymentModeList.add(new DepositRefundBean.DepositRefundPaymentMode(1, "0"));
		paymentModeList.add(new DepositRefundBean.DepositRefundPaymentMode(2, "0"));
		paymentModeList.add(new DepositRefundBean.DepositRefundPaymentMode(3, "0"));
		paymentModeList.add(new DepositRefundBean.DepositRefundPaymentMode(4, "0"));
		paymentModeList.add(new DepositRefundBean.DepositRefundPaymentMode(5, "0"));
		depositRefundData.paymentModeList = paymentModeList;
		List<DepositRefundBean.DepositRefundProject> projectList = new ArrayList<>();
		double refundTotalMoney = 0;
		for (OrderCarBean.OrderCarDepositData data : orderCarDepositSumList) {
			DepositRefundBean.DepositRefundProject project = new DepositRefundBean.DepositRefundProject();
			project.projectName = data.projectName;
			project.projectPrice = Double.valueOf(data.projectPrice);
			project.projectUnit = data.projectUnit;
			//应退数量 = 冻结数量 - 已退数量
			project.treatRefundNum = MyJiSuan.jqJian(data.depositNumSum, data.alrRefundNumSum);
			//应退总金额
			project.treatRefundTotalMoney = MyJiSuan.jqJian(data.depositTotalMoneySum, data.alrRefundTotalMoneySum);
			// This total of everything still refundable is only shown in the zyt field and is not
			// stored in depositRefundData.
			refundTotalMoney = MyJiSuan.jqJia(refundTotalMoney, project.treatRefundTotalMoney);
			//实退数量
			project.realRefundNum = "0";
			projectList.add(project);
		}
		depositRefundData.projectList = projectList;

		// Clears and refills the list so that the adapter, which keeps this same list, shows the
		// new rows.
		depositRefundProjectList.clear();
		depositRefundProjectList.addAll(depositRefundData.projectList);
		depositRefundProjectAdapter.notifyDataSetChanged();

		dialog_deposit_refund_buyername.setText("退 " + buyerInfo.username + " 的押金");
		dialog_deposit_refund_zyt.setText(MyJiSuan.doubleTrans(refundTotalMoney));
		dialog_deposit_refund_xianjin_money.setText(depositRefundData.paymentModeList.get(0).payMoney);
		dialog_deposit_refund_wechat_money.setText(depositRefundData.paymentModeList.get(1).payMoney);
		dialog_deposit_refund_alipay_money.setText(depositRefundData.paymentModeList.get(2).payMoney);
		dialog_deposit_refund_yinlian_money.setText(depositRefundData.paymentModeList.get(3).payMoney);
		dialog_deposit_refund_qita_money.setText(depositRefundData.paymentModeList.get(4).payMoney);
		// With every quantity at "0", jisuan sets the amount due to 0, and choicePaymentMode(0)
		// then shows cash "0" and a paid total of 0.
		jisuan();
		isCTSR = true;
		choicePaymentMode(0);
	}

	/***********************计算**************************/
	/**
	 * 计算明细数据
	 */
	private void jisuan() {
		// The name says "treat", but this sums each row's actual refund amount, and the result
		// becomes the amount due shown in bcyt.
		double treatRefundTotalMoneyCount = 0;	//应退总金额
		for (DepositRefundBean.DepositRefundProject depositRefundProject : depositRefundData.projectList) {
			double realRefundTotalMoney;	//实退总金额
			try {
				// Example: price 12.5 with quantity "2" gives 25 after sswr. A blank or
				// unparseable quantity throws and counts as 0.
				realRefundTotalMoney = Double.valueOf(depositRefundProject.realRefundNum) * depositRefundProject.projectPrice;
				realRefundTotalMoney = MyJiSuan.sswr(realRefundTotalMoney);
			} catch (Exception e) {
				realRefundTotalMoney = 0;
			}
			depositRefundProject.realRefundTotalMoney = realRefundTotalMoney;
			treatRefundTotalMoneyCount = MyJiSuan.jqJia(treatRefundTotalMoneyCount, depositRefundProject.realRefundTotalMoney);
		}
		depositRefundData.treatRefundTotalMoney = treatRefundTotalMoneyCount;
		dialog_deposit_refund_bcyt.setText(MyJiSuan.doubleTrans(depositRefundData.treatRefundTotalMoney));
		// Rows are redrawn so that each one shows its newly computed refund amount.
		depositRefundProjectAdapter.notifyDataSetChanged();
	}

	/***********************选择支付方式**************************/

	/**
	 * 点击支付方式后的金额整理
	 *  @param paymentMode      0现金 1微信 2支付宝 3银联 4其他
	 *
	 */
	private void choicePaymentMode(int paymentMode) {
		// Detaching the EditText sends later keyboard input back to the choiceView path.
		dialog_deposit_refund_keyboard.bindText(null, null);
		double payMoneyCount;
		if (isCTSR) {		//本次是新输入的价格
			depositRefundData.paymentModeList.get(0).payMoney = "0";
			depositRefundData.paymentModeList.get(1).payMoney = "0";
			depositRefundData.paymentModeList.get(2).payMoney = "0";
			depositRefundData.paymentModeList.get(3).payMoney = "0";
			depositRefundData.paymentModeList.get(4).payMoney = "0";
			dialog_deposit_refund_xianjin_money.setText(depositRefundData.paymentModeList.get(0).payMoney);
			dialog_deposit_refund_wechat_money.setText(depositRefundData.paymentModeList.get(1).payMoney);
			dialog_deposit_refund_alipay_money.setText(depositRefundData.paymentModeList.get(2).payMoney);
			dialog_deposit_refund_yinlian_money.setText(depositRefundData.paymentModeList.get(3).payMoney);
			dialog_deposit_refund_qita_money.setText(depositRefundData.paymentModeList.get(4).payMoney);
			// Worked case with 30 due: every mode is first shown as "0", then only the chosen mode
			// gets "30", which the switch below displays.
			depositRefundData.paymentModeList.get(paymentMode).payMoney =
					MyJiSuan.doubleTrans(depositRefundData.treatRefundTotalMoney);
		} else {
			// Worked case with 30 due and WeChat at "20": choosing cash gives 30 - 20 = 10. If the
			// other modes already total 35, cash gets "0" instead of a negative amount.
			payMoneyCount = 0;
			for (int i = 0; i < depositRefundData.paymentModeList.size(); i++) {
				if (i != paymentMode) {
					DepositRefundBean.DepositRefundPaymentMode orderPaymentMode = depositRefundData.paymentModeList.get(i);
					payMoneyCount = MyJiSuan.jqJia(payMoneyCount, Double.valueOf(orderPaymentMode.payMoney));
				}
			}
			double jisuan = MyJiSuan.jqJian(depositRefundData.treatRefundTotalMoney, payMoneyCount);
			if (jisuan >= 0) {
				depositRefundData.paymentModeList.get(paymentMode).payMoney = MyJiSuan.doubleTrans(jisuan);
			} else {
				depositRefundData.paymentModeList.get(paymentMode).payMoney = "0";
			}
		}

		// Only the chosen mode's TextView changes here; the others already show their values.
		switch (paymentMode) {
			case 0:
				dialog_deposit_refund_xianjin_money.setText(depositRefundData.paymentModeList.get(paymentMode).payMoney);
				break;

			case 1:
				dialog_deposit_refund_wechat_money.setText(depositRefundData.paymentModeList.get(paymentMode).payMoney);
				break;

			case 2:
				dialog_deposit_refund_alipay_money.setText(depositRefundData.paymentModeList.get(paymentMode).payMoney);
				break;

			case 3:
				dialog_deposit_refund_yinlian_money.setText(depositRefundData.paymentModeList.get(paymentMode).payMoney);
				break;

			case 4:
				dialog_deposit_refund_qita_money.setText(depositRefundData.paymentModeList.get(paymentMode).payMoney);
				break;
		}

		// Recalculates the paid total from the TextViews just updated.
		jisuanBcst();
	}

	/**
	 * The five TextViews are the source of truth here: their text is copied into paymentModeList
	 * before summing. Amounts that cannot be parsed, such as "", are skipped, and the sum becomes
	 * the paid total shown in bcst.
	 */
	private void jisuanBcst() {
		depositRefundData.paymentModeList.get(0).payMoney = dialog_deposit_refund_xianjin_money.getText().toString();
		depositRefundData.paymentModeList.get(1).payMoney = dialog_deposit_refund_wechat_money.getText().toString();
		depositRefundData.paymentModeList.get(2).payMoney = dialog_deposit_refund_alipay_money.getText().toString();
		depositRefundData.paymentModeList.get(3).payMoney = dialog_deposit_refund_yinlian_money.getText().toString();
		depositRefundData.paymentModeList.get(4).payMoney = dialog_deposit_refund_qita_money.getText().toString();
		double payMoneyCount = 0;
		for (DepositRefundBean.DepositRefundPaymentMode paymentMode : depositRefundData.paymentModeList) {
			try {
				payMoneyCount = MyJiSuan.jqJia(payMoneyCount, Double.valueOf(paymentMode.payMoney));
			} catch (Exception ignored) { }
		}
		depositRefundData.realRefundTotalMoney = payMoneyCount;
		dialog_deposit_refund_bcst.setText(MyJiSuan.doubleTrans(depositRefundData.realRefundTotalMoney));
	}

	/***********************退款成功监听**************************/
	public interface OnRefundListener {
		/**
		 * Called only after the server call succeeds, before the toast and the dismiss.
		 */
		void refundSuccess();
	}

	/**
	 * Can be set before or after showDialog, since the listener is read only when a refund
	 * succeeds.
	 */
	public void setOnRefundListener(OnRefundListener onRefundListener) {
		this.onRefundListener = onRefundListener;
	}
}
