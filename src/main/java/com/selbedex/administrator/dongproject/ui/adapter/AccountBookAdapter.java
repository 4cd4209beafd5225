/*
 * Feeds an ExpandableListView with one year of tally records: group 0 is a summary header, each
 * later group is one month from getMonth_data(), and that month's getMonth_list() entries are its
 * children. accountType picks the view: 0 shows income, expense and balance totals; 1 and 2 show
 * only the income or expense total plus a count of matching records. Child rows open the edit
 * screen through NavigatManager or delete the record through ApiService. After a successful
 * delete, the record is removed from the model's list and a DeleteAccountEvent is posted on
 * EventBus. The header numbers animate only on the first header bind after showAnim is set to
 * true.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.eventbus.DeleteAccountEvent;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.TallyBooksModel;
import com.selbedex.administrator.dongproject.ui.view.NumberView;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.StringUtils;

import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AccountBookAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Year data behind every group and child; month index i is shown as group i + 1, and
     * deleteAccount removes entries from the lists held inside it.
     */
    private TallyBooksModel.DataBean mainModel;
    private LayoutInflater inflater;
    /**
     * US locale with grouping off, so the formatted text can be read back by Float.parseFloat; a
     * comma-grouped "12,345" would throw NumberFormatException there.
     */
    private NumberFormat nf;
    /**
     * Starts true so the first header bind animates; getGroupView sets it to false once it has
     * animated.
     */
    private boolean showAnim = true;
    private ApiService mApiService;
    /**
     * 0 shows all records, 1 shows income only, 2 shows expense only; it chooses the header
     * layout, the month row layout and which records are counted.
     */
    private int accountType;
    /**
     * Year shown under each month label and passed to the edit screen; it is not read from
     * mainModel.
     */
    private int year;

    public AccountBookAdapter(Context context, TallyBooksModel.DataBean mainModel, int accountType, int year) {
        this.context = context;
        this.mainModel = mainModel;
        this.accountType = accountType;
        this.year = year;
        this.inflater = LayoutInflater.from(context);
        nf = NumberFormat.getInstance(Locale.US);
        nf.setGroupingUsed(false);
        mApiService = ApiService.Factory.createApiService();
    }

    /**
     * Passing true makes the next header bind animate its numbers again; that bind then sets the
     * flag back to false.
     */
    public void setAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    @Override
    public int getGroupCount() {
        // Always one more than the month count, to hold the header; for example, 12 months give 13
        // groups, and a null model or null month list gives the header alone.
        return mainModel == null || mainModel.getMonth_data() == null ? 1 : mainModel.getMonth_data().size() + 1;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The header group has no children; group g takes its children from month g - 1.
        return groupPosition == 0 ? 0 : mainModel.getMonth_data().get(groupPosition - 1).getMonth_list().size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Shifts by one so month groups get their month index as id; the header gets -1.
        return groupPosition - 1;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is only the position within the group, so the same ids repeat in every month
        // group.
        return childPosition;
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Valid only for groupPosition >= 1, because the header has no month entry.
        return mainModel.getMonth_data().get(groupPosition - 1);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mainModel.getMonth_data().get(groupPosition - 1).getMonth_list().get(childPosition);
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // convertView is never reused here; each call inflates the layout for its own branch
        // (header, empty year, month row or hidden placeholder).
        if (groupPosition == 0) {
            View view = inflater.inflate(R.layout.layout_account_book_head, parent, false);
            NumberView incomeTv = (NumberView) view.findViewById(R.id.tv_income_yuan);
            NumberView expanseTv = (NumberView) view.findViewById(R.id.tv_expanse_yuan);
            NumberView surplusTv = (NumberView) view.findViewById(R.id.tv_surplus_yuan);

            LinearLayout incomeLlyt = (LinearLayout) view.findViewById(R.id.llyt_income);
            LinearLayout expanseLlyt = (LinearLayout) view.findViewById(R.id.llyt_expanse);
            LinearLayout balanceLlyt = (LinearLayout) view.findViewById(R.id.llyt_balance);

            TextView inTv = (TextView) view.findViewById(R.id.tv_income);
            TextView exTv = (TextView) view.findViewById(R.id.tv_expanse);


            // With no data the header layout is returned with no totals filled in.
            if (mainModel == null) {
                return view;
            }
            TallyBooksModel.DataBean.YearDataBean yearModel = mainModel.getYear_data();


            if (accountType == 0) {//全部
                inTv.setText(context.getResources().getString(R.string.income_text));
                exTv.setText(context.getResources().getString(R.string.expanse_text));
                balanceLlyt.setVisibility(View.VISIBLE);
                if (showAnim) {
                    // Each amount goes from String to Float, through nf and back to float, which
                    // rounds to at most three decimals; for example "1234.5678" becomes "1234.568"
                    // and then 1234.568f.
                    expanseTv.showNumberWithAnimation(Float.parseFloat(nf.format(Float.valueOf(yearModel.getOutlay_money()))));
                    surplusTv.showNumberWithAnimation(Float.parseFloat(nf.format(Float.valueOf(yearModel.getLast_money()))));
                    incomeTv.showNumberWithAnimation(Float.parseFloat(nf.format(Float.valueOf(yearModel.getIncome_money()))));
                    setAnim(false);//禁止下次刷新数据动画
                } else {
                    expanseTv.setNumber(Float.parseFloat(nf.format(Float.valueOf(yearModel.getOutlay_money()))));
                    surplusTv.setNumber(Float.parseFloat(nf.format(Float.valueOf(yearModel.getLast_money()))));
                    incomeTv.setNumber(Float.parseFloat(nf.format(Float.valueOf(yearModel.getIncome_money()))));
                }
                incomeLlyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                expanseLlyt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            } else if (accountType == 1) {//收入
                // In income mode the second slot is relabelled to a record count and the first
                // NumberView carries the yearly income total.
                inTv.setText(context.getResources().getString(R.string.all_income));
                exTv.setText(context.getResources().getString(R.string.all_num));
                balanceLlyt.setVisibility(View.GONE);

                // Counts income records across all months; for example, months with types
                // ["0","1","0"] and ["0"] give 3.
                int num = 0;
                for (int i = 0; i < mainModel.getMonth_data().size(); i++) {
                    for (int j = 0; j < mainModel.getMonth_data().get(i).getMonth_list().size(); j++) {
                        if ("0".equals(mainModel.getMonth_data().get(i).getMonth_list().get(j).getType())) {//type 0 收入 1 支出
                            num++;
                        }
                    }
                }
                // The count is written as plain text and is never animated.
                expanseTv.setText(num + "");
                if (showAnim) {
                    incomeTv.showNumberWithAnimation(Float.parseFloat(nf.format(Float.valueOf(yearModel.getIncome_money()))));
                    setAnim(false);//禁止下次刷新数据动画
                } else {
                    incomeTv.setNumber(Float.parseFloat(nf.format(Float.valueOf(yearModel.getIncome_money()))));
                }

            } else if (accountType == 2) {//支出
                // Expense mode mirrors income mode: it counts type "1" records and shows the
                // yearly outlay total in the first NumberView.
                inTv.setText(context.getResources().getString(R.string.all_expanse));
                exTv.setText(context.getResources().getString(R.string.all_num));
                balanceLlyt.setVisibility(View.GONE);


                int num = 0;
                for (int i = 0; i < mainModel.getMonth_data().size(); i++) {
                    for (int j = 0; j < mainModel.getMonth_data().get(i).getMonth_list().size(); j++) {
                        if ("1".equals(mainModel.getMonth_data().get(i).getMonth_list().get(j).getType())) {//type 0 收入 1 支出
                            num++;
                        }
                    }
                }
                expanseTv.setText(num + "");

                if (showAnim) {
                    incomeTv.showNumberWithAnimation(Float.parseFloat(nf.format(Float.valueOf(yearModel.getOutlay_money()))));
                    setAnim(false);//禁止下次刷新数据动画
                } else {
                    incomeTv.setNumber(Float.parseFloat(nf.format(Float.valueOf(yearModel.getOutlay_money()))));
                }

            }

            return view;
        } else if ("0".equals(mainModel.getYear_data().getIncome_money()) && "0".equals(mainModel.getYear_data().getOutlay_money())) {
            // Reached when the year's income and outlay strings both equal "0" exactly; a value
            // such as "0.00" does not match. Every month group then inflates item_no_account, but
            // only group 1 stays visible with the year label, so one placeholder is shown for the
            // whole year.
            View view = inflater.inflate(R.layout.item_no_account, parent, false);
            if (groupPosition == 1) {
                view.setVisibility(View.VISIBLE);
                TextView year = (TextView) view.findViewById(R.id.tv_year);
                TallyBooksModel.DataBean.YearDataBean yearModel = mainModel.getYear_data();
                year.setText(yearModel.getYear() + "年");
            } else {
                view.setVisibility(View.GONE);
            }
            return view;

        } else if (mainModel.getMonth_data().get(groupPosition - 1).getMonth_list().size() > 0) {
            // Months that have records get a summary row; months with an empty list fall through
            // to the hidden bare View below.
            View view;
            if (accountType == 0) {
                // All-records mode fills income, expense, their counts and the balance, each
                // amount followed by "元".
                view = inflater.inflate(R.layout.item_account_book_group, parent, false);
                view.setVisibility(View.VISIBLE);
                TextView dateTv = (TextView) view.findViewById(R.id.tv_account_date);
                TextView incomeTv = (TextView) view.findViewById(R.id.iv_income);
                TextView incomeNumTv = (TextView) view.findViewById(R.id.iv_income_num);
                TextView expanseTv = (TextView) view.findViewById(R.id.iv_expanse);
                TextView expanseNumTv = (TextView) view.findViewById(R.id.iv_expanse_num);
                TextView balanceTv = (TextView) view.findViewById(R.id.tv_balance);


                TallyBooksModel.DataBean.MonthDataBean monthDataBean = mainModel.getMonth_data().get(groupPosition - 1);
                // The month label sits above the adapter's year; for example, month "3" shows "3月"
                // on the first line and the year followed by "年" on the second.
                dateTv.setText(monthDataBean.getMonth() + "月" + "\n" + this.year + "年");
                incomeTv.setText(monthDataBean.getIncome() + "元");
                incomeNumTv.setText(monthDataBean.getIncome_count());
                expanseTv.setText(monthDataBean.getOutlay() + "元");
                expanseNumTv.setText(monthDataBean.getOutlay_count());
                balanceTv.setText(monthDataBean.getLast_money() + "元");
            } else {
                view = inflater.inflate(R.layout.item_income_expanse_group, parent, false);
                view.setVisibility(View.VISIBLE);
                TextView dateTv = (TextView) view.findViewById(R.id.tv_account_date);
                TextView textTv = (TextView) view.findViewById(R.id.tv_text);
                TextView balanceTv = (TextView) view.findViewById(R.id.tv_balance);
                TextView numTv = (TextView) view.findViewById(R.id.tv_nums);
                TallyBooksModel.DataBean.MonthDataBean dataBean = mainModel.getMonth_data().get(groupPosition - 1);
                // Income mode uses theme_color with the income figures; otherwise expense_color is
                // used with the outlay figures.
                if (accountType == 1) {
                    textTv.setText(context.getString(R.string.income_text));
                    balanceTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    numTv.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                    numTv.setText(dataBean.getIncome_count());
                    balanceTv.setText(dataBean.getIncome() + "元");
                } else {
                    textTv.setText(context.getString(R.string.expanse_text));
                    balanceTv.setTextColor(ContextCompat.getColor(context, R.color.expanse_color));
                    numTv.setTextColor(ContextCompat.getColor(context, R.color.expanse_color));
                    numTv.setText(dataBean.getOutlay_count());
                    balanceTv.setText(dataBean.getOutlay() + "元");
                }
                dateTv.setText(dataBean.getMonth() + "月" + "\n" + this.year + "年");
            }
            return view;
        } else {
            // Empty months return a zero-content View set to GONE, so the group takes no visible
            // space.
            View view = new View(context);
            view.setVisibility(View.GONE);
            return view;
        }
    }


    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child rows share one layout and are recycled, so every visibility below is set on each
        // bind rather than trusted from a previous row.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_account_book_child, parent, false);
        }
        View line1 = convertView.findViewById(R.id.v_line1);
        View line2 = convertView.findViewById(R.id.v_line2);
        TextView dayTv = (TextView) convertView.findViewById(R.id.tv_detail_date);
        TextView nameTv = (TextView) convertView.findViewById(R.id.tv_name);
        TextView moneyTv = (TextView) convertView.findViewById(R.id.tv_money);
        TextView remarkTv = (TextView) convertView.findViewById(R.id.tv_remark);
        View bottomLine = convertView.findViewById(R.id.v_bottom);
        LinearLayout deleteLlyt = (LinearLayout) convertView.findViewById(R.id.llyt_delete);
        RelativeLayout detailRlyt = (RelativeLayout) convertView.findViewById(R.id.rlyt_detail);
        // Looks up the record through groupPosition - 1, because group 0 is the header.
        final TallyBooksModel.DataBean.MonthDataBean.MonthListBean monthListModel = mainModel.getMonth_data().get(groupPosition - 1).getMonth_list().get(childPosition);
        // A month with a single record shows both line1 and line2, hides the bottom divider and
        // always shows the day label.
        if (mainModel.getMonth_data().get(groupPosition - 1).getMonth_list().size() == 1) {

                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.INVISIBLE);
                dayTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(monthListModel.getCreated_at())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    // created_at holds seconds since the epoch and is multiplied by 1000 to get
                    // the milliseconds SimpleDateFormat expects. The last two characters of the
                    // "yyyy-MM-dd" output are the zero-padded day of the month, so a result ending
                    // in "-05" shows "05日".
                    long times = Long.parseLong(monthListModel.getCreated_at() ) * 1000l;
                    String dateString = sdf.format(times);
                    String substring = dateString.substring(dateString.length() - 2);
                    Log.d("TAG", "getChildView: =======创建时间substring==日===" + substring);
                    dayTv.setText(substring + "日");
                }
        } else if (mainModel.getMonth_data().get(groupPosition - 1).getMonth_list().size() > 1) {
            // With several records, line1 is hidden on the first row and line2 and the bottom
            // divider on the last, so the connecting lines do not extend past the ends of the
            // list.
            if (childPosition == 0) {
                line1.setVisibility(View.INVISIBLE);
            } else {
                line1.setVisibility(View.VISIBLE);
            }
            if (isLastChild) {//最后一个
                line2.setVisibility(View.INVISIBLE);
                bottomLine.setVisibility(View.INVISIBLE);
            } else {
                line2.setVisibility(View.VISIBLE);
                bottomLine.setVisibility(View.VISIBLE);
            }

            if (childPosition == 0) {//第一个
                dayTv.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(monthListModel.getCreated_at())) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                    long times = Long.parseLong(monthListModel.getCreated_at()) * 1000l;
                    String dateString = sdf.format(times);
                    String substring = dateString.substring(dateString.length() - 2);
                    dayTv.setText(substring + "日");
                }
            } else {
                final TallyBooksModel.DataBean.MonthDataBean.MonthListBean monthListModel_before =
                        mainModel.getMonth_data().get(groupPosition - 1).getMonth_list().get(childPosition - 1);
                // The day label is hidden when created_at matches the previous record's value. The
                // comparison is on the raw timestamp strings, so two records on the same day with
                // different seconds each show their own label.
                if (monthListModel.getCreated_at().equals(monthListModel_before.getCreated_at())) {
                    dayTv.setVisibility(View.INVISIBLE);
                } else {
                    dayTv.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(monthListModel.getCreated_at())) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
                        long times = Long.parseLong(monthListModel.getCreated_at()) * 1000l;
                        String dateString = sdf.format(times);
                        String substring = dateString.substring(dateString.length() - 2);
                        dayTv.setText(substring + "日");
                    }
                }

            }
        }


        // The money sign, colour and click target below depend on type: "0" is income and "1" is
        // expense.
        nameTv.setText(monthListModel.getUsername());
        // Remarks that are empty are hidden so the row collapses to the name and amount.
        if (StringUtils.isEmpty(monthListModel.getRemark())) {
            remarkTv.setVisibility(View.GONE);
        } else {
            remarkTv.setVisibility(View.VISIBLE);
            remarkTv.setText(monthListModel.getRemark());
        }
        if ("0".equals(monthListModel.getType())) {//收入
            moneyTv.setTextColor(ContextCompat.getColor(context, R.color.text_hui));
            // Income amounts are prefixed with "+" and drawn in text_hui; expense amounts further
            // down are prefixed with "-" and drawn in expanse_color.
            moneyTv.setText("+" + monthListModel.getMoney() + "元");
            detailRlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Opens the edit screen with this record, the adapter's year, the month parsed
                    // with Integer.valueOf and 0 for income; the expense listener passes 1
                    // instead.
                    NavigatManager.gotoEditAccountOne(context, false, monthListModel, year,
                            Integer.valueOf(mainModel.getMonth_data().get(groupPosition - 1).getMonth()), 0);
                }
            });
        } else if ("1".equals(monthListModel.getType())) {
            moneyTv.setTextColor(ContextCompat.getColor(context, R.color.expanse_color));
            moneyTv.setText("-" + monthListModel.getMoney() + "元");
            detailRlyt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NavigatManager.gotoEditAccountOne(context, false, monthListModel, year,
                            Integer.valueOf(mainModel.getMonth_data().get(groupPosition - 1).getMonth()), 1);
                }
            });
        }


        // groupPosition and childPosition are captured at bind time, and the delete request uses
        // them as they were when the row was bound.
        deleteLlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteAccount(monthListModel.getId(), childPosition, mainModel.getMonth_data().get(groupPosition - 1).getMonth_list());
            }
        });
        return convertView;


    }


    /**
     * Sends the cached user id, the session token and the record id. The request is subscribed on
     * the IO scheduler, and its results are delivered on the Android main thread so the list can
     * be changed safely from the callbacks.
     */
    private void deleteAccount(final String id, final int position, final List<TallyBooksModel.DataBean.MonthDataBean.MonthListBean> listModelList) {

        mApiService
                .deleteAccount(PrUtils.getCacheData("id", context), MyApplication.getUserToken(),
                        id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel>(context) {

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    @Override
                    public void onNext(BaseDataModel baseDataModel) {
                        // Removes the record by its index in the month list. This adapter does not
                        // notify its list itself; it only posts the event on the next line.
                        listModelList.remove(position);
                        EventBus.getDefault().post(new DeleteAccountEvent());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are passed to BaseSubscriber, and the list is left unchanged.
                        super.onError(e);
                    }
                });

    }
}
