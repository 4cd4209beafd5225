/*
 * Shows vote options as an icon with a name and lets the user select up to six of them. Each
 * option's isClick flag picks between the plain and the selected icon and text color. Tapping a
 * row flips that flag, adjusts selectNum and rebinds every row. selectNum starts from the count
 * passed to the constructor, so the caller must supply how many options are already selected.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.model.VoteModel;
import com.selbedex.administrator.dongproject.utils.ToastUtil;

import java.util.ArrayList;

/**
 * @描述: 群组投票
 */
public class VoteAdapter extends BaseAdapter<VoteAdapter.VoteViewHoder> {

    // 上下文
    private Context context;
    // 传入的数据
    private ArrayList<VoteModel> voteModelArrayList;
    // 已经选中的个数
    private int selectNum;

    private ImageManager imageManager;

    public VoteAdapter(Context context, ArrayList<VoteModel> voteModelArrayList, int num) {
        this.context = context;
        this.voteModelArrayList = voteModelArrayList;
        selectNum = num;
        // One ImageManager is shared by all rows.
        imageManager = new ImageManager(context);
    }

    @Override
    public VoteViewHoder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_vote, parent, false);
        return new VoteViewHoder(view, myItemClickListener);
    }

    @Override
    public void onBindViewHolder(final VoteViewHoder holder, final int position) {

        // isClick is read once per bind and captured by the click listener. Every toggle calls
        // notifyDataSetChanged, so the rows are rebound and the next tap sees the updated flag.
        final int isClick = voteModelArrayList.get(position).getIsClick();

        // Values other than 0 and 1 leave the icon and color as the recycled view had them, yet a
        // tap treats such a row as selected.
        switch (isClick) {
            case 0:
                imageManager.loadUrlImage(voteModelArrayList.get(position).getImg(), holder.mImageView, 55, 55);
                holder.mTextView.setTextColor(context.getResources().getColor(R.color.text_bakce));
                break;
            case 1:
                imageManager.loadUrlImage(voteModelArrayList.get(position).getImgSelected(), holder.mImageView, 55, 55);
                holder.mTextView.setTextColor(context.getResources().getColor(R.color.topic_red));
                break;
        }
        holder.mTextView.setText(voteModelArrayList.get(position).getName());
        holder.mLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isClick == 0) {
                    // The cap is six. With selectNum at 5, a tap selects the option and raises the
                    // count to 6; a further tap on an unselected option only shows the
                    // tool_max_num toast.
                    if (selectNum < 6) {
                        selectNum++;
                        imageManager.loadUrlImage(voteModelArrayList.get(position).getImgSelected(), holder.mImageView, 55, 55);
                        holder.mTextView.setTextColor(context.getResources().getColor(R.color.topic_red));
                        voteModelArrayList.get(position).setIsClick(1);
                        notifyDataSetChanged();

                    } else {
                        ToastUtil.showToast(context, R.string.tool_max_num);
                    }
                } else {
                    // Deselecting happens only while selectNum is above zero, so the counter never
                    // goes negative. At zero the tap does nothing.
                    if (selectNum > 0) {
                        selectNum--;
                        imageManager.loadUrlImage(voteModelArrayList.get(position).getImg(), holder.mImageView, 55, 55);
                        holder.mTextView.setTextColor(context.getResources().getColor(R.color.text_bakce));
                        voteModelArrayList.get(position).setIsClick(0);
                        notifyDataSetChanged();
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null.
        return voteModelArrayList.size();
    }

    public class VoteViewHoder extends BaseViewHoder {

        private LinearLayout mLinearLayout;
        private ImageView mImageView;
        private TextView mTextView;

        public VoteViewHoder(View itemView, MyItemClickListener myItemClickListener) {
            super(itemView, myItemClickListener);
            mLinearLayout = (LinearLayout) itemView.findViewById(R.id.item_vote_linear);
            mImageView = (ImageView) itemView.findViewById(R.id.item_vote_img);
            mTextView = (TextView) itemView.findViewById(R.id.item_vote_tv);
        }
    }
}
