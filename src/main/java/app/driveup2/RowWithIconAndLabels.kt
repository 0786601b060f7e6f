/*
 * Builds one pickup card row: a tinted, shadowed, rounded box holding a leading icon and stacked
 * text about a pickup location. When centered is true, the row draws a loading skeleton of grey
 * placeholder boxes painted with the shimmer brush. When data is non-null, it draws the real
 * content: display id, address, an optional last-parked date, an optional distance with a
 * closest-pickup tag, and an optional underlined subtitle. The two branches are checked
 * independently, so centered with non-null data renders both side by side in the same Row. The row
 * takes taps only when it is not centered and a callback is given.
 */
package app.driveup2

import com.soldevex.jp.R

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.checkout.ui.Colors
import app.checkout.ui.Typography
import app.shimmer.placeholderBrush

/***
 * Shows an Icon with labels taken from data input, or placeholder shapes while centered is set.
 */
@Composable
fun showIconRow(modifier: Modifier, data: PickupCardData? = null, icon: Painter, centered: Boolean = false, showSubtitle: Boolean = false, onClick: (() -> Unit)? = null) {
    // Read once and reused, so the clip, the shadow and every placeholder box share the same
    // corner radius as the card.
    val roundedCornerRadius = dimensionResource(R.dimen.checkout_card_ic_corner_radius)
    // Order matters here: clipping first bounds everything after it to the rounded shape. The 2 dp
    // padding then insets the shadow so it is drawn inside that clipped area rather than cut off
    // at the edge.
    var localModifier = modifier
        .fillMaxWidth(1f)
        .clip(
            RoundedCornerShape(roundedCornerRadius)
        )
        .padding(2.dp)
        .shadow(2.dp, RoundedCornerShape(roundedCornerRadius))

    // The skeleton state ignores taps even when a callback is supplied. With a null callback, no
    // clickable modifier is added at all, so the row gets no ripple and no click semantics.
    if (!centered && onClick != null) {
        localModifier = localModifier.clickable { onClick() }
    }

    // The brand background is applied after clickable and clip, so it fills the rounded, inset
    // area. The page-margin padding then spaces the content away from that background.
    Row(modifier = localModifier
        .background(Colors.Brand.brandLight, RectangleShape)
        .padding(dimensionResource(R.dimen.checkout_page_margin))) {


        // This skeleton mirrors the real layout in three lines: icon plus title bar, address bar,
        // and distance icon plus short bar. That keeps the card's height and shape roughly the
        // same while data loads.
        if (centered) {

            Column {
                Row(modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = dimensionResource(R.dimen.app_tile_half_radius))) {
                    Icon(
                        icon,
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = dimensionResource(R.dimen.app_tile_shorter_padding))
                            .size(24.dp),
                        tint =  Colors.Border.borderSubtle)
                    // The fixed sizes stand in for text of typical length: 76 by 24 dp for the
                    // title, 220 by 18 dp for the address and 43 by 18 dp for the distance.
                    Box(modifier = Modifier
                        .width(76.dp)
                        .height(24.dp)
                        .background(placeholderBrush(), RoundedCornerShape(roundedCornerRadius)))
                }

                Row(modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = dimensionResource(R.dimen.app_tile_half_radius))) {
                    Box(modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.app_tile_placeholder_padding), bottom = dimensionResource(R.dimen.app_tile_placeholder_padding))
                        .width(220.dp)
                        .height(18.dp)
                        .background(placeholderBrush(), RoundedCornerShape(roundedCornerRadius)))
                }

                Row(modifier = Modifier.fillMaxWidth(1f)) {
                    Icon(
                        painterResource(R.drawable.ic_distance),
                        contentDescription = "",
                        modifier = Modifier
                            .align(Alignment.CenterVertically)
                            .padding(end = dimensionResource(R.dimen.app_tile_half_radius)),
                        tint =  Colors.Border.borderSubtle)
                    // The two vertical paddings add up, so the bar gets top-padding plus
                    // placeholder-padding above it and again below it, which lines it up with the
                    // distance icon's height.
                    Box(modifier = Modifier
                        .padding(vertical = dimensionResource(R.dimen.app_tile_top_padding))
                        .padding(vertical = dimensionResource(R.dimen.app_tile_placeholder_padding))
                        .width(43.dp)
                        .height(18.dp)
                        .background(placeholderBrush(), RoundedCornerShape(roundedCornerRadius)))
                }
            }

        }

        // Inside run, the data object becomes the receiver; the this@run labels make it explicit
        // which object the fields are read from. Nothing in this block is composed when data is
        // null.
        data?.run {
            Column {
                Icon(
                    icon,
                    contentDescription = "",
                    modifier = Modifier
                        .padding(top = dimensionResource(R.dimen.app_tile_top_padding), end = dimensionResource(R.dimen.app_tile_shorter_padding))
                        .size(24.dp),
                    tint =  Colors.Border.borderSubtle)
            }

            Column {
                Row(modifier = Modifier.padding(bottom = dimensionResource(R.dimen.app_tile_half_radius))) {
                    // The display id is repeated as the node's content description, so screen
                    // readers announce exactly the shown text.
                    Text(this@run.displayId, Modifier.align(Alignment.CenterVertically).semantics { contentDescription = this@run.displayId }, style = Typography.headingBold, color = Colors.Overlay.textPrimary)
                }

                Row(modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(bottom = dimensionResource(R.dimen.app_tile_top_padding))) {
                    Text(this@run.address, style = Typography.bodyRegular, color = Colors.Overlay.textPrimary, modifier = Modifier.align(Alignment.CenterVertically).semantics { contentDescription = this@run.address })
                }

                Row {
                    this@run.lastParkedDate?.let{date ->
                        val dateString = date.format(stringResource(R.string.checkout_display_date_format))
                                Text(stringResource(R.string.checkout_last_parked, dateString), style = Typography.captionRegular, color = Colors.Overlay.textSubtle, modifier = Modifier.align(Alignment.CenterVertically).padding(top = dimensionResource(R.dimen.app_tile_shorter_padding)))
                    }

                    // The whole distance group, including the closest-pickup tag, depends on
                    // distanceString being non-null. For example, isClosest true with a null
                    // distance shows no tag at all.
                    this@run.distanceString?.let{ distance ->
                        if (this@run.isClosest) {
                            // The tag is placed before the distance icon. It reuses the bordered
                            // label from this package, with end margin separating it from the
                            // icon.
                            showLabel(Modifier.align(Alignment.CenterVertically).padding(end = dimensionResource(R.dimen.app_tile_closest_label_margin_end)), stringResource(R.string.checkout_closest_pickup))
                        }
                        Icon(painterResource(R.drawable.ic_distance),contentDescription =  "",modifier = Modifier.align(Alignment.CenterVertically).padding(end = dimensionResource(R.dimen.app_tile_half_radius)), tint = Colors.Border.borderSubtle)
                        Text(distance, style = Typography.captionRegular, modifier = Modifier.align(Alignment.CenterVertically).padding(end = dimensionResource(R.dimen.app_tile_closest_label_margin_end)).semantics { }, color =  Colors.Overlay.textSubtle)
                    }


                    if (showSubtitle) {
                        // The subtitle shares the bottom row with the date and distance, so its
                        // vertical centring matches theirs.
                        ClickableText(
                            text = with(AnnotatedString.Builder()) {
                                val str = stringResource(R.string.prelim_bill_heading)
                                append(str)
                                val transformedStr = str
                                // The underline and subtle colour span from 0 to the string's full
                                // length, so the entire heading is styled; an empty resource
                                // string would give a zero-length span.
                                addStyle(
                                    SpanStyle(
                                        color = Colors.Overlay.textSubtle,
                                        textDecoration = TextDecoration.Underline
                                    ),
                                    0,
                                    transformedStr.length
                                )
                                // The builder is turned into an immutable annotated string here,
                                // and that value is the result of the with block passed as text.
                                toAnnotatedString()
                            },
                            modifier = Modifier.align(Alignment.CenterVertically),
                            style = Typography.captionRegular,
                            onClick = { }
                        )
                    }
                }
            }
        }

    }
}
