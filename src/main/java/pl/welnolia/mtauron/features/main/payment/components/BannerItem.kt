/*
 * Shows payment banners in a horizontal pager that turns pages by itself, with a row of page
 * indicators below. BannerCarousel owns the pager state and drives it from an effect keyed on the
 * current page. Each page change reports that banner's appId, waits, then scrolls on, and the new
 * page restarts the effect. Each page is a BannerItem, a rounded 16:9 image that passes its model
 * to onItemClick when tapped.
 */
package pl.welnolia.mtauron.features.main.payment.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pl.welnolia.mtauron.coreUi.HorizontalPagerIndicatorIndicator
import pl.welnolia.mtauron.coreUi.coil.WelnoliaSubCoilImage
import pl.welnolia.mtauron.features.main.payment.model.PaymentBanners
import pl.welnolia.mtauron.settings.remote.banner.BannerModel

@Composable
internal fun BannerCarousel(
    paymentBanners: PaymentBanners,
    onItemClick: (BannerModel) -> Unit,
    onSelectedItemChange: (String) -> Unit,
) {
    // The page count is a lambda, so the pager reads the current size of items on each use rather
    // than a value fixed at first composition.
    val pagerState =
        rememberPagerState(
            initialPage = paymentBanners.initialItemIndex,
            pageCount = { paymentBanners.items.count() },
        )
    val coroutineScope = rememberCoroutineScope()

    // Reports the shown banner, then advances to the next one (wrapping to the first) after the configured interval.
    LaunchedEffect(pagerState.currentPage) {
        // Because the effect is keyed on currentPage, a manual swipe cancels the pending delay and
        // starts this block again, so the new page gets the full interval.
        onSelectedItemChange(paymentBanners.items[pagerState.currentPage].appId)
        // Converts seconds to milliseconds, for example 5 seconds becomes 5000 ms.
        delay(paymentBanners.secondsPerBanner * 1000L)
        val newPage =
            when {
                // With 4 pages, page 3 wraps to 0, and page 1 goes to 2.
                pagerState.currentPage == pagerState.pageCount - 1 -> 0
                else -> pagerState.currentPage + 1
            }
        // The scroll runs in the composition's scope rather than the effect's scope. currentPage
        // changes partway through the animation and cancels this effect, and the scroll must not
        // be cancelled along with it.
        coroutineScope.launch {
            pagerState.animateScrollToPage(newPage)
        }
    }

    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
        ) { page ->
            BannerItem(
                bannerModel = paymentBanners.items[page],
                onItemClick = onItemClick,
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Row(
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Draws one indicator per page, and the selected one follows currentPage as the pager
            // moves.
            repeat(pagerState.pageCount) {
                HorizontalPagerIndicatorIndicator(
                    isSelected = it == pagerState.currentPage,
                )
            }
        }
    }
}

@Composable
internal fun BannerItem(
    bannerModel: BannerModel,
    onItemClick: (BannerModel) -> Unit,
) {
    // aspectRatio sets the height from the full width. ContentScale.Fit fits the whole image
    // inside that 16:9 box without cropping it.
    WelnoliaSubCoilImage(
        url = bannerModel.imageUrl,
        modifier =
            Modifier
                .clip(RoundedCornerShape(4.dp))
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .clickable { onItemClick(bannerModel) },
        contentScale = ContentScale.Fit,
    )
}
