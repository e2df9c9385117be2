/*
 * Static helpers for the help screen. One maps a payment status code to its Chinese label, and the
 * other builds the fixed list of question and answer entries shown to shop users.
 */
package com.sylatia.huohui.business.help;

import com.sylatia.huohui.business.model.FaqItem;

import java.util.ArrayList;
import java.util.List;

public class FaqHelper {

    /**
     * Codes 0, 1 and 2 give unpaid, paid and in transit. Any other code matches no case and
     * returns the empty string.
     */
    public static String getStatusText(int paymentStatus) {
        String paymentStatusText = "";
        switch (paymentStatus) {
            case 0: {
                paymentStatusText = "未支付";
                break;
            }
            case 1: {
                paymentStatusText = "已支付";
                break;
            }
            case 2: {
                paymentStatusText = "在途";
                break;
            }
        }
        return paymentStatusText;
    }

    /**
     * Builds a new list on every call. The seven FaqItem entries carry their numbering inside the
     * title text, so the order of the add calls must match the display order.
     */
    public static List<FaqItem> getFaqList() {
        List<FaqItem> faqItemList = new ArrayList<>();

        faqItemList.add(new FaqItem("1.关于店铺审核及物料费用",
                "云鹊地推团队收取的店铺审核及物料费用，是一次性、终身制的。"));
        // The shares quoted in this answer add up to the total: 9 + 2 + 1 = 12 percent of the
        // scanned spending.
        faqItemList.add(new FaqItem("2.关于广告费结算金额",
                "通过云鹊APP扫码产生的消费额，12%做为广告费打到云鹊账户。其中9%" +
                        "是该消费者可领取的红包，2%是合作伙伴的拓展费用，1%是云鹊团队的信息" +
                        "服务以及税费。"));
        faqItemList.add(new FaqItem("3.广告费的结算时间",
                "商铺端APP中【广告费详情】会显示前一日16:00到当日16:00产生的广告费，" +
                        "在【已出广告费】中能查看到自己的商铺需要支付多少广告费，支付期限为产生广告费之后24小时内。"));
        faqItemList.add(new FaqItem("4.如何支付广告费",
                "1）支付宝支付所有使用支付宝的商铺，需要签署一份“商铺承诺书”，云鹊公司的账号和户名" +
                        "在“商铺承诺书”上。2）对公账号支付对公账号在商铺端APP的【广告费账户】中查看，在使用" +
                        "网银转账时，搜索云鹊APP的开户银行，选择城市商业银行，可以找到云鹊公司的开户银行浙江泰隆商业" +
                        "银行上海南翔支行。"));
        faqItemList.add(new FaqItem("5.如何预充值",
                "直接往公司账户打钱，充值成功后您的【广告费账户】余额会有变动，之后的广告费优先" +
                        "从余额中扣除，同时我们还会邮寄发票。"));
        faqItemList.add(new FaqItem("6.关于物料入驻店铺",
                "审核成功后一到三个工作日，物料就会到达店铺。"));
        faqItemList.add(new FaqItem("7.关于店铺账号",
                "店铺账号是属于您个人，同时账号只要您授权您的员工，员工就可以登陆。账号是可以多人同时登陆。"));

        return faqItemList;
    }
}
