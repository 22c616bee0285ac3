/*
 * Renders purchasable packages in three row layouts, chosen by each GoogsInfo's item type: coin
 * packs, VIP plans and combination bundles. init pairs each type number with a layout,
 * BaseMultiItemQuickAdapter inflates the matching layout, and convert branches on the same number
 * to fill the views. The tappable area of each row passes the item and its current position to the
 * optional GoodsClickListener. A bundle's title is built from whichever of its VIP days, coins and
 * coupons are positive. Newer platform versions draw inline icons through Html image tags, and
 * older ones get plain text.
 */
package app.adapter

import android.graphics.Paint
import android.os.Build
import android.text.Html
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixtevo.playlet.R
import com.ixtevo.playlet.entity.GoogsInfo
import listener.GoodsClickListener
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import utils.orEmpty
import utils.orZero

class GoodsAdapter(
    @JvmField val listener: GoodsClickListener? = null
) : BaseMultiItemQuickAdapter<GoogsInfo, BaseViewHolder>() {
    init {
        // The numbers 1, 2 and 5 paired with layouts here are the values convert switches on. A new type
        // has to be added in both places.
        addItemType(1, R.layout.item_coins)
        addItemType(2, R.layout.item_vip)
        addItemType(5, R.layout.item_combination)
    }

    /**
     * holder.itemViewType is the type the row was created with, so each row is filled by the
     * branch that matches its layout. A type other than 1, 2 or 5 is left unbound.
     */
    override fun convert(holder: BaseViewHolder, info: GoogsInfo) {
        when (holder.itemViewType) {
            1 -> {
                // The bonus label is give_coins as a whole percentage of coins, truncated by
                // toInt. For example, give_coins 20 and coins 100 give 20.0 / 100 * 100 = 20,
                // shown as +20%. A bonus of 1 on 3 coins gives 33.3 and so +33%. The division is
                // done in Double so that small ratios are not lost to integer division.
                holder.setText(
                    R.id.tv_coins_num_save,
                    "+${(info.give_coins.orZero().toDouble() / info.coins.orZero() * 100).toInt()}%"
                )
                // With a bonus, the amount reads as the base plus the bonus, each followed by the
                // coin string. Without one, only the base amount is shown.
                if (info.give_coins.orZero() > 0) {
                    holder.setText(
                        R.id.tv_coins_num,
                        info.coins.orZero().toString() + context.getString(R.string.coin) + " + " + info.give_coins.orZero().toString() + context.getString(
                            R.string.coin
                        )
                    )
                } else {
                    holder.setText(
                        R.id.tv_coins_num,
                        info.coins.orZero().toString() + context.getString(R.string.coin)
                    )
                }
                // The price is the currency symbol followed directly by the price text, with no
                // space between them.
                holder.setText(R.id.tv_coins_price, info.symbol.orEmpty() + info.price.orEmpty())
                // A new listener is set on every bind and replaces the one from the row's previous
                // item. The position is read from the holder when the tap happens, so it reflects
                // any moves or inserts since binding.
                holder.getView<LinearLayout>(R.id.layout_coins).setOnClickListener {
                    listener?.onCoinsClick(info, holder.bindingAdapterPosition)
                }
            }

            2 -> {
                // Strikes through the original VIP price so that it reads as the pre-discount
                // amount beside tv_vip_price.
                holder.getView<AppCompatTextView>(R.id.tv_vip_ori_price).paint
                    .flags = Paint.STRIKE_THRU_TEXT_FLAG
                // The activity tag is hidden when it is null or empty, and its text is still set.
                // A recycled row therefore never shows the previous item's tag.
                holder.setGone(
                    R.id.tv_vip_activity_tag,
                    info.vip_activity_tag.isNullOrEmpty()
                )
                holder.setText(R.id.tv_vip_activity_tag, info.vip_activity_tag.orEmpty())
                holder.setText(R.id.tv_vip_num, info.title.orEmpty())
                holder.setText(R.id.tv_vip_ori_price, info.symbol.orEmpty() + info.vip_ori_price.orEmpty())
                holder.setText(R.id.tv_vip_price, info.symbol.orEmpty() + info.price.orEmpty())
                // Uses the same per-bind listener pattern as the coin row, routed to onVipClick.
                holder.getView<LinearLayout>(R.id.layout_vip).setOnClickListener {
                    listener?.onVipClick(info, holder.bindingAdapterPosition)
                }
            }

            5 -> {
                // The bundle row repeats the VIP row's strike-through and tag handling on its own
                // view ids.
                holder.getView<AppCompatTextView>(R.id.tv_vip_ori_price_combination)
                    .paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                holder.setGone(
                    R.id.tv_vip_activity_tag_combination,
                    info.vip_activity_tag.isNullOrEmpty(),
                )
                holder.setText(
                    R.id.tv_vip_activity_tag_combination,
                    info.vip_activity_tag.orEmpty()
                )
                // The chain tests the three counts in a fixed order: all three first, then VIP
                // with coins, VIP with coupons, and coins with coupons. Then it tests each count
                // alone, and finally falls back to the plain title. Only the first match runs, so
                // each positive count appears once. For example, vip_day 30, coins 0 and coupon 2
                // fail the first two tests and land in the VIP-with-coupons branch. All three at
                // zero fall through to the title.
                if (info.vip_day > 0 && info.coins > 0 && info.coupon > 0) {
                    // Html.fromHtml with flags and an ImageGetter exists only from API 24. Newer
                    // devices therefore get inline icons, and older ones get the same labels as
                    // plain text.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // Resolves each img src name to a mipmap resource of this app and sizes it
                        // as a square matching the title text height. Any exception during the
                        // lookup or the load is caught and gives null instead of an icon.
                        val imgGetter = Html.ImageGetter { name ->
                            try {
                                // getIdentifier returns 0 when no mipmap has this name.
                                val id = context.resources.getIdentifier(
                                    name,
                                    "mipmap",
                                    context.packageName
                                )
                                val drawable =
                                    ContextCompat.getDrawable(context, id)
                                // textSize is in pixels, so a 42 px title gives bounds of 0, 0,
                                // 42, 42: a square icon as tall as the text.
                                val height =
                                    holder.getView<AppCompatTextView>(R.id.tv_title_combination)
                                        .textSize.toInt()
                                // setBounds is called through ?. so a null drawable is passed on
                                // as null rather than being touched here.
                                drawable?.setBounds(0, 0, height, height)
                                return@ImageGetter drawable
                            } catch (e: Exception) {
                                return@ImageGetter null
                            }
                        }
                        // Each count is passed as the format argument of its string resource, and
                        // an img tag naming its icon comes before it. The br tag moves the coupon
                        // part onto a second line. Flag 0 is the legacy HTML mode, and no tag
                        // handler is given.
                        holder.getView<AppCompatTextView>(R.id.tv_title_combination).text =
                            Html.fromHtml(
                                "<img src='icon_small_vip'/>" + context.getString(
                                    R.string.vip_day,
                                    info.vip_day.toString()
                                ) +
                                        " + <img src='icon_small_coin'/>" + context.getString(
                                    R.string.coin_num,
                                    info.coins.toString()
                                ) +
                                        "<br>+ <img src='icon_small_discount'/>" + context.getString(
                                    R.string.coupon_num,
                                    info.coupon.toString()
                                ),
                                0,
                                imgGetter,
                                null
                            )
                    } else {
                        // The same three labels without icons. A newline stands in for the br tag
                        // so the coupon part still sits on its own line.
                        holder.setText(
                            R.id.tv_title_combination,
                            (context.getString(
                                R.string.vip_day,
                                info.vip_day.toString()
                            ) + " + " + context.getString(
                                R.string.coin_num,
                                info.coins.toString()
                            ) + "\n+ " + context.getString(
                                R.string.coupon_num,
                                info.coupon.toString()
                            )).orEmpty()
                        )
                    }
                } else if (info.vip_day > 0 && info.coins > 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // This getter and the ones in the branches below repeat the one above.
                        // Each is built fresh on every bind and reads this holder's title view.
                        val imgGetter = Html.ImageGetter { name ->
                            try {
                                val id = context.resources.getIdentifier(
                                    name,
                                    "mipmap",
                                    context.packageName
                                )
                                val drawable =
                                    ContextCompat.getDrawable(context, id)
                                val height =
                                    holder.getView<AppCompatTextView>(R.id.tv_title_combination)
                                        .textSize.toInt()
                                drawable?.setBounds(0, 0, height, height)
                                return@ImageGetter drawable
                            } catch (e: Exception) {
                                return@ImageGetter null
                            }
                        }
                        // VIP days and coins on one line, each with its icon.
                        holder.getView<AppCompatTextView>(R.id.tv_title_combination).text =
                            Html.fromHtml(
                                "<img src='icon_small_vip'/>" + context.getString(
                                    R.string.vip_day,
                                    info.vip_day.toString()
                                ) +
                                        " + <img src='icon_small_coin'/>" + context.getString(
                                    R.string.coin_num,
                                    info.coins.toString()
                                ),
                                0,
                                imgGetter, null
                            )
                    } else {
                        // Plain-text version of the VIP and coins label for devices below API 24.
                        holder.setText(
                            R.id.tv_title_combination,
                            (context.getString(
                                R.string.vip_day,
                                info.vip_day.toString()
                            ) + " + " + context.getString(
                                R.string.coin_num,
                                info.coins.toString()
                            )).orEmpty()
                        )
                    }
                } else if (info.vip_day > 0 && info.coupon > 0) {
                    // Reached only when coins are zero or less, because VIP with coins was tested
                    // first.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val imgGetter = Html.ImageGetter { name ->
                            try {
                                val id = context.resources.getIdentifier(
                                    name,
                                    "mipmap",
                                    context.packageName
                                )
                                val drawable =
                                    ContextCompat.getDrawable(context, id)
                                val height =
                                    holder.getView<AppCompatTextView>(R.id.tv_title_combination)
                                        .textSize.toInt()
                                drawable?.setBounds(0, 0, height, height)
                                return@ImageGetter drawable
                            } catch (e: Exception) {
                                return@ImageGetter null
                            }
                        }
                        // VIP days and coupons, with the VIP and discount icons.
                        holder.getView<AppCompatTextView>(R.id.tv_title_combination).text =
                            Html.fromHtml(
                                "<img src='icon_small_vip'/>" + context.getString(
                                    R.string.vip_day,
                                    info.vip_day.toString()
                                ) +
                                        " + <img src='icon_small_discount'/>" + context.getString(
                                    R.string.coupon_num,
                                    info.coupon.toString()
                                ),
                                0,
                                imgGetter,
                                null
                            )
                    } else {
                        holder.setText(
                            R.id.tv_title_combination,
                            (context.getString(
                                R.string.vip_day,
                                info.vip_day.toString()
                            ) + " + " + context.getString(
                                R.string.coupon_num,
                                info.coupon.toString()
                            )).orEmpty()
                        )
                    }
                } else if (info.coins > 0 && info.coupon > 0) {
                    // Reached only when VIP days are zero or less. A positive VIP count paired
                    // with coins or coupons would have matched an earlier branch.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        val imgGetter = Html.ImageGetter { name ->
                            try {
                                val id = context.resources.getIdentifier(
                                    name,
                                    "mipmap",
                                    context.packageName
                                )
                                val drawable =
                                    ContextCompat.getDrawable(context, id)
                                val height =
                                    holder.getView<AppCompatTextView>(R.id.tv_title_combination)
                                        .textSize.toInt()
                                drawable?.setBounds(0, 0, height, height)
                                return@ImageGetter drawable
                            } catch (e: Exception) {
                                return@ImageGetter null
                            }
                        }
                        // Coins and coupons, each with its own icon.
                        holder.getView<AppCompatTextView>(R.id.tv_title_combination).text =
                            Html.fromHtml(
                                "<img src='icon_small_coin'/>" + context.getString(
                                    R.string.coin_num,
                                    info.coins.toString()
                                ) +
                                        " + <img src='icon_small_discount'/>" + context.getString(
                                    R.string.coupon_num,
                                    info.coupon.toString()
                                ),
                                0,
                                imgGetter,
                                null
                            )
                    } else {
                        holder.setText(
                            R.id.tv_title_combination, (context.getString(
                                R.string.coin_num,
                                info.coins.toString()
                            ) + " + " + context.getString(
                                R.string.coupon_num,
                                info.coupon.toString()
                            )).orEmpty()
                        )
                    }
                } else {
                    // At this point at most one count is positive. These nested checks pick that
                    // single item, testing VIP days, then coins, then coupons.
                    if (info.vip_day > 0) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            val imgGetter = Html.ImageGetter { name ->
                                try {
                                    val id = context.resources.getIdentifier(
                                        name,
                                        "mipmap",
                                        context.packageName
                                    )
                                    val drawable =
                                        ContextCompat.getDrawable(context, id)
                                    val height =
                                        holder.getView<AppCompatTextView>(R.id.tv_title_combination)
                                            .textSize.toInt()
                                    drawable?.setBounds(0, 0, height, height)
                                    return@ImageGetter drawable
                                } catch (e: Exception) {
                                    return@ImageGetter null
                                }
                            }
                            holder.getView<AppCompatTextView>(R.id.tv_title_combination).text =
                                Html.fromHtml(
                                    "<img src='icon_small_vip'/>" + context.getString(
                                        R.string.vip_day,
                                        info.vip_day.toString()
                                    ),
                                    0,
                                    imgGetter,
                                    null
                                )
                        } else {
                            // Plain-text VIP days for devices below API 24.
                            holder.setText(
                                R.id.tv_title_combination,
                                context.getString(
                                    R.string.vip_day,
                                    info.vip_day.toString()
                                ).orEmpty()
                            )
                        }
                    } else {
                        if (info.coins > 0) {
                            // Coins alone: the coin icon from API 24 and plain text below that.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                val imgGetter = Html.ImageGetter { name ->
                                    try {
                                        val id = context.resources.getIdentifier(
                                            name,
                                            "mipmap",
                                            context.packageName
                                        )
                                        val drawable =
                                            ContextCompat.getDrawable(context, id)
                                        val height =
                                            holder.getView<AppCompatTextView>(R.id.tv_title_combination)
                                                .textSize.toInt()
                                        drawable?.setBounds(0, 0, height, height)
                                        return@ImageGetter drawable
                                    } catch (e: Exception) {
                                        return@ImageGetter null
                                    }
                                }
                                holder.getView<AppCompatTextView>(R.id.tv_title_combination).text =
                                    Html.fromHtml(
                                        "<img src='icon_small_coin'/>" + context.getString(
                                            R.string.coin_num,
                                            info.coins.toString()
                                        ),
                                        0,
                                        imgGetter,
                                        null
                                    )
                            } else {
                                holder.setText(
                                    R.id.tv_title_combination,
                                    context.getString(
                                        R.string.coin_num,
                                        info.coins.toString()
                                    ).orEmpty()
                                )
                            }
                        } else {
                            if (info.coupon > 0) {
                                // Coupons alone, the last count checked before the title fallback.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    val imgGetter = Html.ImageGetter { name ->
                                        try {
                                            val id = context.resources.getIdentifier(
                                                name,
                                                "mipmap",
                                                context.packageName
                                            )
                                            val drawable =
                                                ContextCompat.getDrawable(context, id)
                                            val height =
                                                holder.getView<AppCompatTextView>(R.id.tv_title_combination)
                                                    .textSize.toInt()
                                            drawable?.setBounds(0, 0, height, height)
                                            return@ImageGetter drawable
                                        } catch (e: Exception) {
                                            return@ImageGetter null
                                        }
                                    }
                                    holder.getView<AppCompatTextView>(R.id.tv_title_combination).text =
                                        Html.fromHtml(
                                            "<img src='icon_small_discount'/>" + context.getString(
                                                R.string.coupon_num,
                                                info.coupon.toString()
                                            ),
                                            0,
                                            imgGetter,
                                            null
                                        )
                                } else {
                                    holder.setText(
                                        R.id.tv_title_combination,
                                        context.getString(
                                            R.string.coupon_num,
                                            info.coupon.toString()
                                        ).orEmpty()
                                    )
                                }
                            } else {
                                // When no count is positive, the bundle falls back to its plain
                                // title text with no icon.
                                holder.setText(
                                    R.id.tv_title_combination,
                                    info.title.orEmpty()
                                )
                            }
                        }
                    }
                }
                // The original and current prices are set the same way as on the VIP row. They are
                // set after the title, so every branch above shares them.
                holder.setText(
                    R.id.tv_vip_ori_price_combination,
                    info.symbol.orEmpty() + info.vip_ori_price.orEmpty()
                )
                holder.setText(
                    R.id.tv_vip_price_combination,
                    info.symbol.orEmpty() + info.price.orEmpty()
                )
                // Per-bind tap handler for the bundle row. It forwards to onCombinedClick with the
                // position read at tap time.
                holder.getView<LinearLayout>(R.id.layout_combination).setOnClickListener {
                    listener?.onCombinedClick(info, holder.bindingAdapterPosition)
                }
            }
        }
    }
}
