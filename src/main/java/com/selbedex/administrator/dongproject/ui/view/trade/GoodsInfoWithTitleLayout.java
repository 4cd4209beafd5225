/*
 * Wraps a title line above a nested GoodsInfoLayout. The title comes from an XML attribute at
 * construction time or later from setTitle. The goods calls pass straight through to the nested
 * view's fillContent.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.support.annotation.StringRes;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;

public class GoodsInfoWithTitleLayout extends FrameLayout {

    private TextView tvTitle;
    private GoodsInfoLayout gilGoods;

    private String titleText;

    public GoodsInfoWithTitleLayout(Context context) {
        this(context, null);
    }

    public GoodsInfoWithTitleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsInfoWithTitleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Reads the title from the first attribute of the GoodsInfoWithTitleLayout styleable, then
        // recycles the array.
        TintTypedArray typedArray=TintTypedArray.obtainStyledAttributes(getContext(),attrs,R.styleable.GoodsInfoWithTitleLayout,defStyleAttr,0);
        this.titleText=typedArray.getString(0);
        typedArray.recycle();

        initView();
    }

    private void initView(){
        View contentView=View.inflate(getContext(),R.layout.layout_goods_info_with_title,null);
        tvTitle=(TextView)contentView.findViewById(R.id.goods_info_with_title_tv_title);
        // The inflated layout must contain a GoodsInfoLayout with this id, or this cast fails.
        gilGoods=(GoodsInfoLayout)contentView.findViewById(R.id.goods_info_with_title_gil_goods);

        addView(contentView);

        // With no title attribute, the text from the layout file stays.
        if(titleText!=null){
            tvTitle.setText(titleText);
        }
    }

    public void setTitle(@StringRes int titleRes){
        if(tvTitle!=null){
            tvTitle.setText(titleRes);
        }
    }
    public void setTitle(CharSequence charSequence){
        if(tvTitle!=null){
            tvTitle.setText(charSequence);
        }
    }

    /**
     * Without an order type, the nested fillContent uses 0, the max-benefit label.
     */
    public void setGoodsInfo(String imageUrl,String name,String price,String benefitMoney){
        if(gilGoods!=null){
            gilGoods.fillContent(imageUrl,name,price,benefitMoney);
        }
    }
    public void setGoodsInfo(String imageUrl,String name,String price,String benefitMoney,int orderType){
        if(gilGoods!=null){
            gilGoods.fillContent(imageUrl,name,price,benefitMoney,orderType);
        }
    }
}
