/*
 * Shows wedding task categories as expandable groups of task rows in one of two modes fixed at
 * construction: in edit mode each task's is_delete flag is toggled, otherwise its status flag.
 * Group and child click handlers change those flags in place on the caller's model lists. They
 * also adjust two caller-owned counter TextViews by parsing and rewriting their text, then call
 * notifyDataSetChanged so each group icon is recomputed from its children. getSelectIDs and
 * getUnSelectIDs read the flags back into comma-separated task_user_id strings.
 */
package com.selbedex.administrator.dongproject.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.model.WeddingTaskListModel;

import java.util.ArrayList;
import java.util.List;

public class WeddingTaskAdapter extends BaseExpandableListAdapter {
    private List<WeddingTaskListModel.DataBean.ListsBean> groupModelArrayList;
    private Context context;
    private LayoutInflater inflater;
    /**
     * Chooses which flag every method reads and writes: is_delete when true, status when false.
     */
    private boolean isEdit = false;
    /**
     * Caller-owned counter views. They are the source of truth for the totals, so they must always
     * hold integer text or parseInt in the click handlers throws NumberFormatException.
     */
    private TextView taskTv;
    private TextView partTv;
    /**
     * Scratch copies of the two counters, reloaded from the TextViews at the start of every click,
     * so nothing depends on their values between clicks.
     */
    private int allTaskNum = 0;
    private int finishNum = 0;

    public WeddingTaskAdapter(Context context, List<WeddingTaskListModel.DataBean.ListsBean> groupModelArrayList, boolean isEdit, TextView taskTv, TextView partTv) {
        this.context = context;
        this.groupModelArrayList = groupModelArrayList;
        this.isEdit = isEdit;
        this.taskTv = taskTv;
        this.partTv = partTv;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getGroupCount() {
        return groupModelArrayList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return groupModelArrayList.get(groupPosition).getContent().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupModelArrayList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groupModelArrayList.get(groupPosition).getContent().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are the raw group and child positions, so they stay stable only while the lists are
        // not reordered.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wedding_task_group, parent, false);
        }

        final TextView selectTv = convertView.findViewById(R.id.tv_select_task);
        TextView titleTv = convertView.findViewById(R.id.tv_task_title);
        ImageView expandIv = convertView.findViewById(R.id.iv_arrow);
        RelativeLayout selectRlyt = convertView.findViewById(R.id.rlyt_select);

        WeddingTaskListModel.DataBean.ListsBean listsBean = groupModelArrayList.get(groupPosition);
        titleTv.setText(listsBean.getCategory_name());
        final List<WeddingTaskListModel.DataBean.ListsBean.ContentBean> childModelList = listsBean.getContent();

        if (isExpanded) {
            expandIv.setImageResource(R.drawable.ic_arrow_up);

        } else {
            expandIv.setImageResource(R.drawable.ic_arrow_down);

        }

        // Snapshot of each child's active flag taken at bind time; the click handler below decides
        // from this snapshot, and notifyDataSetChanged rebinds the view so the snapshot is rebuilt
        // after each change.
        final List<String> stringList = new ArrayList<>();
        for (int i = 0; i < childModelList.size(); i++) {
            if (isEdit) {
                stringList.add(childModelList.get(i).getIs_delete());
            } else {
                stringList.add(childModelList.get(i).getStatus());
            }
        }
        if(isEdit){
            // In edit mode, any child flagged "1" makes the group show the add icon; otherwise it
            // shows the reduce icon. An empty group therefore shows reduce.
            if (stringList.contains("1")) {
                selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_add, 0, 0, 0);
            } else {
                selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_reduce, 0, 0, 0);
            }
        }else {
            // Outside edit mode, any child with status "0" makes the group show unselect;
            // otherwise it shows selected. An empty group therefore shows selected.
            if (stringList.contains("0")) {

                selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_unselect, 0, 0, 0);
            } else {
                selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_selected, 0, 0, 0);
            }
        }

        selectRlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTaskNum = Integer.parseInt(taskTv.getText().toString());
                finishNum = Integer.parseInt(partTv.getText().toString());

                if (isEdit) {
                    // No child flagged "1": every child is flagged "1" and both counters drop by
                    // the group size; for example, 10 and 6 with three children become 7 and 3.
                    // The text is rewritten on each pass with the same value, and an empty group
                    // leaves the counters untouched.
                    if (!stringList.contains("1")) {
                        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_reduce, 0, 0, 0);
                        for (int k = 0; k < childModelList.size(); k++) {
                            taskTv.setText("" + (allTaskNum - childModelList.size()));
                            partTv.setText("" + (finishNum - childModelList.size()));

                            childModelList.get(k).setIs_delete("1");
                            notifyDataSetChanged();
                        }
                    } else {
                        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_add, 0, 0, 0);
                        // Otherwise both counters rise by one for each child already flagged "1"
                        // before all are cleared to "0"; for example, two flagged children turn 7
                        // and 3 into 9 and 5. Counting has to finish before the reset loop, or no
                        // child would still match.
                        for (int j = 0; j < childModelList.size(); j++) {
                            if("1".equals(childModelList.get(j).getIs_delete())){
                                taskTv.setText("" + (++allTaskNum));
                                partTv.setText("" + (++finishNum));
                            }
                        }
                        for (int k = 0; k < childModelList.size(); k++) {
                            childModelList.get(k).setIs_delete("0");

                            notifyDataSetChanged();
                        }
                    }
                } else {

                    // No child with status "0": all are set to "0", the task counter drops by the
                    // group size and the other counter rises by it; for example, 10 and 2 with
                    // three children become 7 and 5.
                    if (!stringList.contains("0")) {
                        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_unselect, 0, 0, 0);
                        for (int k = 0; k < childModelList.size(); k++) {
                            taskTv.setText("" + (allTaskNum - childModelList.size()));
                            partTv.setText("" + (finishNum + childModelList.size()));
                            childModelList.get(k).setStatus("0");
                            notifyDataSetChanged();
                        }
                    } else {
                        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_selected, 0, 0, 0);
                        // Otherwise each child still at "0" adds one to the task counter and takes
                        // one from the other before every status is set to "1". Counting happens
                        // first, for the same reason as in edit mode.
                        for (int j = 0; j < childModelList.size(); j++) {
                            if("0".equals(childModelList.get(j).getStatus())){
                                taskTv.setText("" + (++allTaskNum));
                                partTv.setText("" + (--finishNum));
                            }
                        }
                        for (int k = 0; k < childModelList.size(); k++) {
                            childModelList.get(k).setStatus("1");
                            notifyDataSetChanged();
                        }
                    }
                }


            }

        });
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_wedding_task_child, parent, false);
        }
        final TextView selectTv = convertView.findViewById(R.id.tv_select_task_child);
        TextView titleTv = convertView.findViewById(R.id.tv_task_child_title);
        TextView invitationTv = convertView.findViewById(R.id.tv_invitation);
        RelativeLayout selectChildRlyt = convertView.findViewById(R.id.rlyt_select_child);

        final WeddingTaskListModel.DataBean.ListsBean.ContentBean childModel = groupModelArrayList.get(groupPosition).getContent().get(childPosition);
        if (isEdit) {
            // Any value other than "0", including null, counts as flagged here and in the click
            // handler, matching the group logic, which looks only for "1" or "0".
            if (!"0".equals(childModel.getIs_delete())) {
                selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_add, 0, 0, 0);

            } else {
                selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_reduce, 0, 0, 0);
            }
        } else {
            if (!"0".equals(childModel.getStatus())) {
                selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_selected, 0, 0, 0);
            } else {
                selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_unselect, 0, 0, 0);

            }
        }

        titleTv.setText(childModel.getName());
        invitationTv.setVisibility(View.GONE);
        selectChildRlyt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allTaskNum = Integer.parseInt(taskTv.getText().toString());
                finishNum = Integer.parseInt(partTv.getText().toString());
                if (isEdit) {
                    // A single-row toggle moves both counters by one. In edit mode both change in
                    // the same direction: clearing the flag adds one to each, setting it takes one
                    // from each.
                    if (!"0".equals(childModel.getIs_delete())) {
                        taskTv.setText("" + (allTaskNum + 1));
                        partTv.setText("" + (finishNum + 1));
                        childModel.setIs_delete("0");
                        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_reduce, 0, 0, 0);
                    } else {
                        taskTv.setText("" + (allTaskNum - 1));
                        partTv.setText("" + (finishNum - 1));
                        childModel.setIs_delete("1");
                        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_add, 0, 0, 0);
                    }
                    notifyDataSetChanged();
                } else {

                    // Outside edit mode the counters move in opposite directions: turning status
                    // to "0" takes one from the task counter and adds one to the other, and
                    // setting it to "1" does the reverse. notifyDataSetChanged then refreshes the
                    // group icon.
                    if (!"0".equals(childModel.getStatus())) {
                        taskTv.setText("" + (allTaskNum - 1));
                        partTv.setText("" + (finishNum + 1));
                        childModel.setStatus("0");
                        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_unselect, 0, 0, 0);
                    } else {
                        taskTv.setText("" + (allTaskNum + 1));
                        partTv.setText("" + (finishNum - 1));
                        childModel.setStatus("1");
                        selectTv.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_task_selected, 0, 0, 0);
                    }
                    notifyDataSetChanged();
                }
            }
        });
        return convertView;
    }

    /**
     * Walks every group and child in order and collects the task_user_id of each active row:
     * is_delete "0" in edit mode, or status other than "0" otherwise.
     */
    public String getSelectIDs() {
        String IDStrs = "";
        for (int i = 0; i < groupModelArrayList.size(); i++) {
            for (int j = 0; j < groupModelArrayList.get(i).getContent().size(); j++) {
                WeddingTaskListModel.DataBean.ListsBean.ContentBean childModel = groupModelArrayList.get(i).getContent().get(j);
                if (isEdit) {
                    if ("0".equals(childModel.getIs_delete())) {
                        IDStrs = IDStrs + childModel.getTask_user_id() + ",";
                    }
                } else {
                    if (!"0".equals(childModel.getStatus())) {
                        IDStrs = IDStrs + childModel.getTask_user_id() + ",";
                    }
                }
            }
        }
        // Strips the trailing comma, so ids 5 and 8 give "5,8"; when nothing matches, the empty
        // string is returned as is.
        if (IDStrs.length() > 0) {
            IDStrs = IDStrs.substring(0, IDStrs.length() - 1);
        }
        return IDStrs;
    }

    /**
     * Uses the negation of each condition in getSelectIDs, so in either mode the two methods split
     * the children into complementary sets.
     */
    public String getUnSelectIDs() {
        String IDStrs = "";
        for (int i = 0; i < groupModelArrayList.size(); i++) {
            for (int j = 0; j < groupModelArrayList.get(i).getContent().size(); j++) {
                WeddingTaskListModel.DataBean.ListsBean.ContentBean childModel = groupModelArrayList.get(i).getContent().get(j);
                if (isEdit) {
                    if (!"0".equals(childModel.getIs_delete())) {
                        IDStrs = IDStrs + childModel.getTask_user_id() + ",";
                    }
                } else {
                    if ("0".equals(childModel.getStatus())) {
                        IDStrs = IDStrs + childModel.getTask_user_id() + ",";
                    }
                }
            }
        }
        if (IDStrs.length() > 0) {
            IDStrs = IDStrs.substring(0, IDStrs.length() - 1);
        }
        return IDStrs;
    }

}
