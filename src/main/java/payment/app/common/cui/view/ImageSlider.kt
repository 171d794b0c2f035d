/*
 * Shows a list of image URLs as a swipeable 160 dp horizontal pager with a centred page indicator
 * below it, and both read the same pager state. When autoPlay is on, a coroutine tied to the
 * composition moves forward one page every interval milliseconds and wraps from the last page to
 * the first.
 */
package payment.app.common.cui.view

import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ImageSlider(
    interval: Long = 2000,
    autoPlay: Boolean = true,
    list : ArrayList<String>
){
    // The pager reports one page per list entry.
    val pagerState = rememberPagerState(pageCount = {
        list.size
    })

    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .fillMaxWidth()
            .height(160.dp),
        contentPadding = PaddingValues(horizontal = 20.dp),
        pageSpacing = 10.dp
    ){ page->
        val res = list[page]
        CoilImage(
            modifier = Modifier,
            imageUrl = res,
        )
    }
    SpaceHeight(5.dp)
    Row(
        Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
    ){
        PagerIndicator(pagerState = pagerState, iconSize = 12.dp)
    }

    // Keyed on autoPlay only, so toggling it cancels and restarts the loop, while a new interval
    // value alone does not.
    LaunchedEffect(autoPlay) {
        if (!autoPlay) return@LaunchedEffect
        delay(interval)
        while(true){
            // An empty list would make the modulo below divide by zero, so the loop just waits and
            // checks again.
            if (list.isEmpty()) { delay(interval); continue }
            // With three entries on page 2, (2 + 1) % 3 gives 0, so the slider wraps back to the
            // first page.
            val nextPage = (pagerState.currentPage + 1) % list.size
            pagerState.animateScrollToPage(
                nextPage,
                animationSpec = tween(300)
            )
            delay(interval)
        }
    }
}
