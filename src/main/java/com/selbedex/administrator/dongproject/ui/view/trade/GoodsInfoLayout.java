/*
 * Shows a goods summary card: a cover image, a name, a price, a discount amount and a label with
 * an icon chosen by order type. The constructor only inflates the layout and looks up its views.
 * The two fillContent overloads then write the data, and the shorter one passes order type 0.
 */
package com.selbedex.administrator.dongproject.ui.view.trade;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selbedex.administrator.dongproject.R;
import com.selbedex.administrator.dongproject.common.manager.ImageManager;
import com.selbedex.administrator.dongproject.utils.DensityUtil;

public class GoodsInfoLayout extends FrameLayout {

    private TextView tvName;
    private TextView tvBenefit;
    private TextView tvBenefitMoney;
    private TextView tvPrice;
    private ImageView ivImage;
    private LinearLayout llBenefit;

    public GoodsInfoLayout(Context context) {
        this(context, null);
    }

    public GoodsInfoLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GoodsInfoLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    private void initView() {
        View contentView=View.inflate(getContext(), R.layout.layout_goods_info,null);
        tvName=(TextView)contentView.findViewById(R.id.goods_info_tv_name);
        tvBenefit=(TextView)contentView.findViewById(R.id.goods_info_tv_benefit);
        tvBenefitMoney=(TextView)contentView.findViewById(R.id.goods_info_tv_benefit_money);
        tvPrice=(TextView)contentView.findViewById(R.id.goods_info_tv_price);
        ivImage=(ImageView)contentView.findViewById(R.id.goods_info_iv_image);
        llBenefit=(LinearLayout)contentView.findViewById(R.id.goods_info_ll_benefit);

        addView(contentView);
    }

    /**
     * Uses order type 0, which selects the maximum-benefit label with the ticket icon.
     */
    public void fillContent(String imageUrl,String name,String price,String benefitMoney){
        fillContent(imageUrl,name,price,benefitMoney,0);
    }
    /**
     * 将数据填充到控件
     * @param imageUrl  封面
     * @param name  名称
     * @param price  价格
     * @param benefitMoney  优惠金额
     * @param orderType    订单类型
     */
    public void fillContent(String imageUrl,String name,String price,String benefitMoney,int orderType){
        // Null or empty arguments are skipped, so the view keeps whatever the layout or an earlier
        // call put there.
        if(imageUrl!=null&&!imageUrl.isEmpty()&&ivImage!=null){
            new ImageManager(getContext()).loadUrlImage(imageUrl,ivImage,120,90);
        }

        if(name!=null&&!name.isEmpty()&&tvName!=null){
            tvName.setText(name);
        }
        if(price!=null&&!price.isEmpty()&&tvPrice!=null){
            // Positional format: a price of "25.00" becomes "¥25.00".
            tvPrice.setText(String.format("¥%1$s",price));
        }
        if(benefitMoney!=null&&!benefitMoney.isEmpty()&&tvBenefitMoney!=null){
            tvBenefitMoney.setText(String.format("¥%1$s",benefitMoney));
        }else{
            // INVISIBLE keeps the row's space so the card height doesn't change; this method never
            // makes the row visible again, so it stays hidden for later calls on the same view.
            llBenefit.setVisibility(INVISIBLE);
        }

        Drawable drawable;
        // Order type 0 gives the max-benefit text with the ticket icon; any other value gives the
        // this-case text with the case icon.
        if(orderType==0){
            tvBenefit.setText(R.string.pay_benefit_max);
            drawable= ContextCompat.getDrawable(getContext(),R.drawable.ic_ticket);
        }else{
            tvBenefit.setText(R.string.pay_this_case);
            drawable= ContextCompat.getDrawable(getContext(),R.drawable.ic_case);
        }
        // setCompoundDrawables draws a drawable only within its bounds, so they are set here to
        // the drawable's minimum size.
        drawable.setBounds(0,0,drawable.getMinimumWidth(),drawable.getMinimumHeight());

        tvBenefit.setCompoundDrawables(drawable,null,null,null);
        // The 2 dp gap is converted to pixels first, because the padding setter takes pixels.
        tvBenefit.setCompoundDrawablePadding(DensityUtil.dip2px(getContext(),2));
    }
}
