/*
 * Shows one wedding-guide post with its images, like count and comments, and lets the user like
 * it, comment on it, reply to a comment, delete their own comment and page through more comments.
 * initData reads the ids from the Intent, shows a loading dialog and starts two requests:
 * getConetntdata for the post and getcomment("-1") for the first comment page. Every callback
 * parses JSON with Gson, treats code 100 as success and otherwise hands the code to ErroCode.
 * commentlist backs the comment adapter and is shared by loading, posting and deleting. The
 * isonLoadMore, isreply and indx flags carry state between a user action and the response that
 * follows it.
 */
package com.selbedex.administrator.dongproject.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.selbedex.administrator.dongproject.MyApplication;
import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.AddComment;
import com.selbedex.administrator.dongproject.model.ChanerlDetaLikes;
import com.selbedex.administrator.dongproject.model.ChannerDeMode;
import com.selbedex.administrator.dongproject.model.CommentModel;
import com.selbedex.administrator.dongproject.ui.adapter.ChannerDeAdapter;
import com.selbedex.administrator.dongproject.ui.adapter.CommentAdapter;
import com.selbedex.administrator.dongproject.ui.view.CustomScrollView;
import com.selbedex.administrator.dongproject.ui.view.LoaddingLayout;
import com.selbedex.administrator.dongproject.ui.view.MyGridView;
import com.selbedex.administrator.dongproject.ui.view.MyListView;
import com.selbedex.administrator.dongproject.ui.view.likeview.LikeButton;
import com.selbedex.administrator.dongproject.ui.view.likeview.OnLikeListener;
import com.selbedex.administrator.dongproject.utils.ErroCode;
import com.selbedex.administrator.dongproject.utils.LikesEvent;
import com.selbedex.administrator.dongproject.utils.PrUtils;
import com.selbedex.administrator.dongproject.utils.UtilsApp;
import com.selbedex.administrator.dongproject.utils.UtilsIntent;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 备婚攻略 详情
 */
public class ChannerlDetails extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.channerde_content)
    TextView content;
    @Bind(R.id.channnerde_riadview)
    MyGridView imageGrid;
    @Bind(R.id.channerde_listview)
    MyListView commentView;
    @Bind(R.id.custom_scroll_view)
    CustomScrollView scrollview;
    @Bind(R.id.channerde_cn_hoder)
    ImageView hoder;
    @Bind(R.id.title_text)
    TextView title;
    @Bind(R.id.title_fish)
    TextView fish;
    @Bind(R.id.title_add_jubao)
    TextView report;
    @Bind(R.id.add_comment_btn)
    TextView addbtn;
    @Bind(R.id.add_comment)
    EditText addComment;
    @Bind(R.id.channerde_likes_number)
    TextView isLikes;
    @Bind(R.id.channerde_cn_name)
    TextView channerde_cn_name;
    @Bind(R.id.thumb_button)
    LikeButton likesbtn;
    @Bind(R.id.channder_layout)
    LinearLayout channder_layout;
    @Bind(R.id.networke_layout)
    RelativeLayout networkeLayout;
    @Bind(R.id.reload_btn)
    TextView reload_btn;

    /**
     * The loading dialog opened in initData. It is dismissed by the content callbacks, by comment
     * load errors and by the insert-at-top comment branch.
     */
    private LoaddingLayout loaddingLayout;
    /**
     * Stays null until a content response has been parsed. The retry button in nowork uses that to
     * decide whether to ask for the post again.
     */
    private ChannerDeMode model;
    private ChannerDeAdapter imageAdapter;
    /**
     * addConmment sets this to true after a successful post. The next getcomment response then
     * inserts at the top instead of appending, and clears the flag.
     */
    private boolean isonLoadMore = false;
    /**
     * Image entries of the post. They are copied here from the content response and shown by
     * imageAdapter.
     */
    private ArrayList<ChannerDeMode.DataBean.TalkImgBean> list = new ArrayList<>();
    /**
     * Backs commentAdapter. Its last element's comment id is the paging cursor, and item positions
     * in the list view index straight into it.
     */
    private ArrayList<CommentModel.DataBean> commentlist = new ArrayList<>();
    /**
     * Both ids come from the Intent and are sent with every request made by this screen.
     */
    private String channerid;
    private String talkeid;
    private CommentAdapter commentAdapter;
    /**
     * The most recently parsed comment response. The load-more handler reads its data_is_next
     * flag.
     */
    private CommentModel commentModel;
    /**
     * Set when the user taps someone else's comment. indx then holds that comment's position, so
     * the send button can look up the user being replied to.
     */
    private boolean isreply = false;
    private int indx = 0;
    /**
     * Holds the parsed response of the last delete request.
     */
    public AddComment comment;
    /**
     * Position of this post in the calling screen's list, defaulting to 0. A value of -1 stops
     * setlikes from posting a LikesEvent.
     */
    private int lieks_position;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_channerdetails;
    }

    @Override
    protected void initData() {
        loaddingLayout = new LoaddingLayout(context, R.style.CommodityDialog);
        loaddingLayout.show();
        // Both ids come from Intent extras under the keys "talke_id" and "channer_id"; an extra
        // that is missing leaves the field null.
        talkeid = getIntent().getStringExtra("talke_id");
        channerid = getIntent().getStringExtra("channer_id");
        lieks_position = getIntent().getIntExtra("position", 0);
        report.setVisibility(View.VISIBLE);
        title.setText("备婚攻略");
        fish.setVisibility(View.VISIBLE);
        // The post and its comments are requested separately. Their callbacks may arrive in either
        // order.
        getConetntdata();
        // "-1" asks for the first page of comments rather than the page after a given comment id.
        getcomment("-1");
        commentAdapter = new CommentAdapter(commentlist, context);
        commentView.setAdapter(commentAdapter);
    }

    @Override
    protected void setListensr() {
        report.setOnClickListener(this);
        fish.setOnClickListener(this);
        addbtn.setOnClickListener(this);
        // Each callback calls setlikes with the direction the user asked for. The button and the
        // count change to the new state only once the server answers with code 100.
        likesbtn.setOnLikeListener(new OnLikeListener() {
            @Override
            public void liked(LikeButton likeButton) {
                // Offline, the button is put back to unliked before the request is attempted, so
                // the screen does not show a like that never reached the server.
                if (!MyApplication.isNetworkAvailable(context)) {
                    likeButton.setLiked(false);
                }
                setlikes(likeButton, false, isLikes);
            }

            @Override
            public void unLiked(LikeButton likeButton) {
                if (!MyApplication.isNetworkAvailable(context)) {
                    likeButton.setLiked(true);
                }
                setlikes(likeButton, true, isLikes);
            }
        });

        // The custom scroll view calls this when the user pulls past the bottom. After a
        // one-second delay the last comment's id is sent as the cursor for the next page.
        scrollview.setOnLoadListener(new CustomScrollView.OnLoadListener() {
            @Override
            public void onLoad() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        getcomment(commentlist.get(commentlist.size() - 1).getComment_id());
                        // data_is_next of 0 tells the footer that no further pages exist; any
                        // other value keeps loading enabled.
                        if (commentModel.getData_is_next() == 0) {
                            scrollview.onLoadComplete(false);
                        } else {
                            scrollview.onLoadComplete(true);
                        }
                    }
                },1000);


            }
        });
        commentView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // Comparing the comment's author id with the cached user_id decides the action:
                // your own comment offers deletion, and anyone else's starts a reply.
                if (commentlist.get(position).getComment_user_id().equals(PrUtils.getCacheData("user_id", context))) {//删除评论啊
                    AlertDialog.Builder builder = new AlertDialog.Builder(ChannerlDetails.this);
                    builder.setMessage("删除评论：" + commentlist.get(position).getComment_content());
                    builder.setTitle("提示");
                    builder.setPositiveButton("确认",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(final DialogInterface dialog, int which) {
                                    // position is captured from the tap, so the delete request and
                                    // the later removal both refer to the row that was tapped.
                                    UtilsApp.deleteComment(PrUtils.getCacheData("token", context), channerid, commentlist.get(position).getComment_id()).build().execute(new StringCallback() {
                                        @Override
                                        public void onError(Call call, Exception e) {
                                            UtilsApp.setSnackbar(context, "请检查您的网络");
                                        }

                                        @Override
                                        public void onResponse(String response) {
                                            comment = new Gson().fromJson(response, AddComment.class);
                                            if (comment.getCode() == 100) {
                                                // On success the row is removed locally rather than
                                                // reloading the list, and the load-more footer is
                                                // hidden.
                                                commentlist.remove(position);
                                                commentAdapter.notifyDataSetChanged();
                                                dialog.dismiss();
                                                scrollview.footView.setVisibility(View.GONE);
                                            } else {
                                                ErroCode.erroCode("" + comment.getCode(), context);
                                            }
                                        }
                                    });
                                }
                            });
                    builder.setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.show();
                } else {//回复评论啊
                    // The hint shows whom the reply goes to. The flags stay set until the send
                    // button is pressed.
                    addComment.setHint("回复:" + commentlist.get(position).getComment_user_name());
                    isreply = true;
                    indx = position;
                }
            }
        });


    }

    @Override
    protected void nowork() {
        // Replaces the main content with the network error layout. The retry button restores it
        // only once a network is available.
        channder_layout.setVisibility(View.GONE);
        networkeLayout.setVisibility(View.VISIBLE);
        reload_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the parts still missing are requested again, so a post or comment page that
                // already arrived is not fetched twice.
                if (MyApplication.isNetworkAvailable(context)) {
                    if (model == null) {
                        getConetntdata();
                    }
                    if (commentModel == null) {
                        getcomment("-1");
                    }
                    channder_layout.setVisibility(View.VISIBLE);
                    networkeLayout.setVisibility(View.GONE);
                } else {
                    UtilsApp.setSnackbar(context, "重试失败，请检查您的网络");
                }

            }
        });
    }

    //获取传过来的详情内容
    public void getConetntdata() {
        // Without a cached token no request is sent; the user only sees a prompt to log in again.
        if (PrUtils.getCacheData("token", context) == null) {
            UtilsApp.setSnackbar(context, "检测到用户登录异常，请您重新登录");
        } else {
            UtilsApp.getTalkeDe(PrUtils.getCacheData("token", context), channerid, talkeid).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    UtilsApp.setSnackbar(context, "请检查您的网络");
                    loaddingLayout.dismiss();
                }

                @Override
                public void onResponse(String response) {
                    Log.e("说说数据", response);
                    model = new Gson().fromJson(response, ChannerDeMode.class);
                    // Code 100 means success. The loading dialog is dismissed on this path as well
                    // as on every failure path.
                    if (model.getCode() == 100) {
                        loaddingLayout.dismiss();
                        channerde_cn_name.setText(model.getData().getUser_name());
                        UtilsApp.setroundImage(context, "http://203.0.113.10/selbedex/Updata/" + model.getData().getUser_img(), hoder);
                        isLikes.setText(model.getData().getClick_like_num());
                        // is_click of 1 means the current user has already liked this post, so the
                        // button starts in the liked state.
                        if (model.getData().getIs_click() == 1) {
                            likesbtn.setLiked(true);
                        } else {
                            likesbtn.setLiked(false);
                        }
                        for (int i = 0; i < model.getData().getTalk_img().size(); i++) {
                            list.add(model.getData().getTalk_img().get(i));
                        }
                        if (context != null) {
                            content.setText(model.getData().getContent());
                        }
                        imageAdapter = new ChannerDeAdapter(list, context);
                        imageGrid.setAdapter(imageAdapter);
                        // Tapping an image opens ImageDeActivtiy with the full image list under
                        // "imagelist" and the tapped index under "indx".
                        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                Intent intent = new Intent(context, ImageDeActivtiy.class);
                                intent.putExtra("imagelist", (Serializable) (model.getData().getTalk_img()));
                                intent.putExtra("indx", position);
                                startActivity(intent);
                            }
                        });
                    } else {
                        ErroCode.erroCode("" + model.getCode(), context);
                        loaddingLayout.dismiss();

                    }
                }
            });
        }
    }

    //获取评论数据
    public void getcomment(String id) {
        // id is either "-1" for the first page or the comment id of the last loaded comment for
        // the following page.
        if (PrUtils.getCacheData("token", context) == null) {
            UtilsApp.setSnackbar(context, "检测到用户登录异常，请您重新登录");
        } else {
            UtilsApp.getComment(PrUtils.getCacheData("token", context), channerid, talkeid, id).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    UtilsApp.setSnackbar(context, "请检查您的网络");
                    loaddingLayout.dismiss();
                }

                @Override
                public void onResponse(String response) {
                    Log.e("展示评论接口", response);
                    commentModel = new Gson().fromJson(response, CommentModel.class);
                    // After a post, only the first entry of the fresh first page is inserted at
                    // index 0, so existing comments are not added a second time.
                    if (isonLoadMore) {
                        if (commentModel.getCode() == 100) {
                            loaddingLayout.dismiss();
                            for (int i = 0; i < 1; i++) {
                                commentlist.add(0, commentModel.getData().get(i));
                            }
                            commentAdapter.notifyDataSetChanged();
                            isonLoadMore = false;
                        }
                    } else {
                        if (commentModel.getCode() == 100) {
                            // A normal page is appended to the end of commentlist. setScrollview
                            // then decides whether the load-more footer should be enabled.
                            for (int i = 0; i < commentModel.getData().size(); i++) {
                                commentlist.add(commentModel.getData().get(i));
                            }
                            setScrollview();
                            commentAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_fish:
                finish();
                break;
            case R.id.title_add_jubao:
                UtilsIntent.startReport(context);
                break;
            //发送评论
            case R.id.add_comment_btn:
                // A reply sends the replied-to comment's user id and then clears the reply state
                // and hint. A plain comment sends an empty string instead.
                if (isreply) {
                    addConmment(commentlist.get(indx).getComment_user_id());
                    isreply = false;
                    addComment.setHint("");
                } else {
                    addConmment("");
                }

                break;
        }
    }

    //发送评论
    public void addConmment(String commented_user_id) {
        if (PrUtils.getCacheData("token", context) == null) {
            UtilsApp.setSnackbar(context, "检测到用户登录异常，请您重新登录");
        } else {
            // The EditText text is sent as typed, together with the token and both ids.
            UtilsApp.addComment(PrUtils.getCacheData("token", context), channerid, talkeid, addComment.getText().toString(), commented_user_id).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    UtilsApp.setSnackbar(context, "请检查您的网络");
                }

                @Override
                public void onResponse(String response) {
                    Log.e("发送的", response);
                    AddComment md = new Gson().fromJson(response, AddComment.class);
                    if (md.getCode() == 100) {
                        // The flag must be set before getcomment("-1"), so that its response takes
                        // the insert-at-top branch. The input is then cleared and the keyboard
                        // hidden.
                        isonLoadMore = true;
                        Toast.makeText(ChannerlDetails.this, "评论成功", Toast.LENGTH_SHORT).show();
                        getcomment("-1");
                        addComment.setText("");
                        UtilsApp.hideInput(context, addComment);
                    } else {
                        ErroCode.erroCode("" + md.getCode(), context);
                    }
                }
            });
        }

    }

    //设置底部上拉加载更多还是隐藏
    public void setScrollview() {
        // Load-more is switched on once at least 20 comments are held. For example, a first page
        // of 20 enables it and a page of 19 does not.
        if (commentlist.size() >= 20) {
            scrollview.initScrollView();
        }
    }

    //点赞 取消点赞
    public void setlikes(final LikeButton view, boolean is, final TextView number) {
        if (PrUtils.getCacheData("token", context) == null) {
            UtilsApp.setSnackbar(context, "检测到用户登录异常，请您重新登录");
        } else {
            UtilsApp.addLikes(PrUtils.getCacheData("token", context), channerid, talkeid).build().execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e) {
                    UtilsApp.setSnackbar(context, "请检查您的网络");
                }

                @Override
                public void onResponse(String response) {
                    Log.e("详情点赞接口", response);
                    ChanerlDetaLikes lieksmodel = new Gson().fromJson(response, ChanerlDetaLikes.class);
                    if (lieksmodel.getCode() == 100) {
                        // On success the button state is set and, unless the position is -1, a
                        // LikesEvent is posted so other EventBus subscribers can update that list
                        // position.
                        if (is) {
                            view.setLiked(false);
                            if (lieks_position != -1) {
                                EventBus.getDefault().post(new LikesEvent(lieks_position, false));
                            }
                            // The count is recomputed from model, not from the TextView, and
                            // written back to model, so repeated toggles stay consistent. For
                            // example, "12" becomes "11" on un-like and "13" on like.
                            number.setText("" + (Integer.valueOf(model.getData().getClick_like_num()) - 1));
                            model.getData().setClick_like_num("" + (Integer.valueOf(model.getData().getClick_like_num()) - 1));
                        } else {
                            view.setLiked(true);
                            if (lieks_position != -1) {
                                EventBus.getDefault().post(new LikesEvent(lieks_position, true));
                            }
                            number.setText("" + (Integer.valueOf(model.getData().getClick_like_num()) + 1));
                            model.getData().setClick_like_num("" + (Integer.valueOf(model.getData().getClick_like_num()) + 1));
                        }
                    } else {
                        ErroCode.erroCode("" + lieksmodel.getCode(), context);
                    }
                }
            });
        }
    }
}
