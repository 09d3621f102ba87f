package app.refunds

import com.firsthulltrains.R

/** What the holder of an annual season's Gold Card does with the card when refunding. */
enum class GoldCardReturnOption(private val labelRes: Int) {
    NONE(R.string.refund_gold_card_none),
    POST(R.string.refund_gold_card_post),
    DESTROY(R.string.refund_gold_card_destroy);

    fun getLabelRes() = labelRes
}
