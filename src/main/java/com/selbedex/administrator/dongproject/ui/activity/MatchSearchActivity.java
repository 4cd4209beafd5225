/*
 * Looks up one contest entry by its number and lets the user vote for it. initData reads the
 * starting number from the launching Intent, shows it in the search box and runs getResult at
 * once; later searches come from the Enter key or the search icon. getResult asks the API for the
 * entry and then either fills the data block and stores the first entry in caseModel, or shows the
 * no-result block. Tapping the data block opens that entry's detail screen, and the vote button
 * calls voteMatch, which marks caseModel and the button as voted on success. Requests run on an io
 * thread, and their results are handled on the main thread.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.api.ApiService;
import com.selbedex.administrator.dongproject.api.rxjava.BaseSubscriber;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.common.manager.NavigatManager;
import com.selbedex.administrator.dongproject.exceptions.ApiException;
import com.selbedex.administrator.dongproject.model.BaseDataModel;
import com.selbedex.administrator.dongproject.model.BaseModel;
import com.selbedex.administrator.dongproject.model.MatchBaseModel;
import com.selbedex.administrator.dongproject.model.MatchCaseModel;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MatchSearchActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.ibtn_return)
    ImageButton returnIbtn;

    @Bind(R.id.et_search)
    EditText searchEt;

    @Bind(R.id.iv_search)
    ImageView searchIv;

    @Bind(R.id.llyt_data)
    LinearLayout dataLlyt;

    @Bind(R.id.llyt_no_result)
    LinearLayout noDataLlyt;

    @Bind(R.id.tv_case_name)
    TextView nameTv;

    @Bind(R.id.tv_case_no)
    TextView noTv;

    @Bind(R.id.tv_case_vote)
    TextView voteNumTv;

    @Bind(R.id.tv_vote)
    TextView voteTv;

    @Bind(R.id.tv_case_img)
    ImageView caseImg;

    /**
     * The entry last shown by getResult. It stays null until a search returns at least one entry,
     * and both the data-block click and the vote button read it.
     */
    private MatchCaseModel caseModel;

    /**
     * 作品编号
     */
    private String caseNo = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 读取布局的id
     *
     * @return 布局对应的id
     */
    @Override
    protected int getLayoutID() {
        return R.layout.activity_match_search;
    }

    /**
     * 初始化数据为界面赋值
     */
    @Override
    protected void initData() {
        returnIbtn.setOnClickListener(this);
        // If the extra is missing, getStringExtra returns null and Integer.parseInt(null) throws
        // NumberFormatException, so the screen opens on the no-result block.
        caseNo = getIntent().getStringExtra("caseNo");
        searchEt.setText(caseNo);
        getResult(caseNo);
        searchEt.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-down half of Enter triggers a search, so one press does not search
                // twice, once on down and once on up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                    //隐藏键盘
                    ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(MatchSearchActivity.this.getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // The box text is searched exactly as typed; an empty box shows a prompt toast
                    // instead of sending a request.
                    String search = searchEt.getText().toString();
                    if ("".equals(search) || search == null) {
                        Toast.makeText(context, "请输入要查询的作品编号", Toast.LENGTH_SHORT).show();
                    } else {
                        getResult(searchEt.getText().toString());
                    }
                }
                // Returning false leaves the key event unconsumed, so the text field still handles
                // every key itself, Enter included.
                return false;
            }
        });
        searchIv.setOnClickListener(this);
        dataLlyt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ibtn_return:
                finish();
                break;
            case R.id.iv_search:
                String search = searchEt.getText().toString();
                // Only the exact empty string is caught here. Blanks or other text go to
                // getResult, where for example " 12" fails to parse and shows the no-result block.
                if ("".equals(search)) {
                    Toast.makeText(context, "请输入要查询的作品编号", Toast.LENGTH_SHORT).show();
                } else {
                    getResult(search);
                }
                break;
            case R.id.llyt_data:
                // Opens the detail screen for the entry held in caseModel, which is the first
                // entry of the last search that returned results.
                NavigatManager.gotoMatchDetail(context,caseModel.getCaseId());
                break;
        }
    }

    /**
     * The number must parse as a decimal int: Integer.parseInt throws on blanks, letters or values
     * beyond int range. Such a number shows the no-result layout and no request is made.
     */
    private void getResult(String no) {
        int caseNumber;
        try {
            caseNumber = Integer.parseInt(no);
        } catch (NumberFormatException e) {
            dataLlyt.setVisibility(View.GONE);
            noDataLlyt.setVisibility(View.VISIBLE);
            return;
        }
        // Requests the entry with the parsed number, passing the user token and two 1s unchanged;
        // only element 0 of the returned list is used below.
        ApiService.Factory.createApiService().matchList(MyApplication.getUserToken(), caseNumber,
                1, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseDataModel<MatchBaseModel>>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // Errors get only BaseSubscriber's handling, so both layouts keep whatever
                        // visibility they had before this request.
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseDataModel<MatchBaseModel> baseDataModel) {
                        // A null data object and a null or empty list both lead to the no-result
                        // block, so the data block appears only when at least one entry came back.
                        if (baseDataModel.getData() != null) {
                            List<MatchCaseModel> caseModelList = baseDataModel.getData().getLists();
                            if (caseModelList != null && caseModelList.size() > 0) {
                                dataLlyt.setVisibility(View.VISIBLE);
                                noDataLlyt.setVisibility(View.GONE);
                                // caseModel is replaced only here, so a failed or empty search
                                // leaves the previous entry for the detail click and the vote
                                // button.
                                caseModel = baseDataModel.getData().getLists().get(0);
                                nameTv.setText(caseModel.getCaseTitle());
                                // Each resource format string takes the number or vote count as
                                // its single argument; for example, a vote count of 5 fills the
                                // ticket template with 5.
                                noTv.setText(String.format(getString(R.string.case_game_number), caseModel.getCaseNo()));
                                voteNumTv.setText(String.format(getString(R.string.case_game_ticket), caseModel.getVoteNum()));
                                // isVote 0 gives the red vote button with a click listener, and 1
                                // gives the white voted look with no new listener. Any other value
                                // leaves the button as a previous search set it.
                                if (caseModel.getIsVote() == 0) {//未投过票
                                    voteTv.setBackgroundResource(R.drawable.btn_big_red_d);
                                    voteTv.setText(context.getString(R.string.vote_one));
                                    voteTv.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // The listener reads the field when clicked, so it
                                            // votes for whichever entry caseModel holds at that
                                            // moment.
                                            voteMatch(caseModel);
                                        }
                                    });
                                } else if (caseModel.getIsVote() == 1) {//投过票
                                    voteTv.setBackgroundResource(R.drawable.btn_big_white_d);
                                    voteTv.setText(context.getString(R.string.voted));
                                }
                                // Loads the cover image by URL into caseImg, passing the arguments
                                // 0 and 175 through to ImageManager unchanged.
                                new ImageManager(context).loadUrlImage(caseModel.getCaseCoverImg(), caseImg,
                                        0, 175);
                            } else {
                                dataLlyt.setVisibility(View.GONE);
                                noDataLlyt.setVisibility(View.VISIBLE);
                            }
                        } else {
                            dataLlyt.setVisibility(View.GONE);
                            noDataLlyt.setVisibility(View.VISIBLE);
                        }
                    }

                });
    }

    /**
     * The parameter shadows the field but, when called from the vote button, is the same object.
     * Success updates this model and the shared vote button to the voted look without running a
     * new search.
     */
    private void voteMatch(final MatchCaseModel caseModel) {
        ApiService.Factory.createApiService().voteMatch(MyApplication.getUserToken(), caseModel.getCaseNo())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscriber<BaseModel>(context) {
                    @Override
                    public void onError(Throwable e) {
                        // An ApiException with code 111, 999 or 110 shows the server's message as
                        // a toast and skips BaseSubscriber's handling. Every other ApiException
                        // code, and every other kind of error, goes to super.onError.
                        if (e instanceof ApiException) {
                            ApiException apiException = (ApiException) e;
                            if (apiException.getErrorCode() == 111
                                    || apiException.getErrorCode() == 999
                                    || apiException.getErrorCode() == 110) {
                                ToastUtil.showToast(context, apiException.getMessage());
                                return;
                            }
                        }
                        super.onError(e);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        // super.onNext runs first, then the toast and the voted state. Setting
                        // isVote to 1 matches what getResult would show for this entry if the
                        // server reports it as voted.
                        super.onNext(baseModel);
                        Toast.makeText(context, context.getString(R.string.vote_succese), Toast.LENGTH_SHORT).show();
                        caseModel.setIsVote(1);
                        voteTv.setBackgroundResource(R.drawable.btn_big_white_d);
                        voteTv.setText(context.getString(R.string.voted));
                    }

                });


    }
}
