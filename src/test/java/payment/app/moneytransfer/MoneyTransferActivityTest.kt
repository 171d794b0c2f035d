/*
 * Launches MoneyTransferActivity under Robolectric with a user id and a token in its intent. It
 * then checks three things: the first Compose screen the activity shows, the user id stored in
 * shared preferences, and the bearer token the activity keeps.
 */
package payment.app.moneytransfer

import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import payment.app.common.sharepref.BaseSharePref

@RunWith(RobolectricTestRunner::class)
class MoneyTransferActivityTest {
    /**
     * createEmptyComposeRule starts no activity of its own, so the Compose finders search the
     * content of the activity that ActivityScenario launches below.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun startsOnSearchAccountScreenWithMobileField() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, MoneyTransferActivity::class.java)
            .putExtra("userId", "1042")
            .putExtra("token", "token-1042")
        ActivityScenario.launch<MoneyTransferActivity>(intent).use { scenario ->
            compose.onNodeWithText("Money Transfer").assertExists()
            compose.onNodeWithText("Mobile Number").assertExists()
            // onNode fails when more or fewer than one node matches, so this asserts that the
            // first screen has exactly one editable field.
            compose.onNode(hasSetTextAction()).assertExists()
            // the extras reach the screens (user id) and the Retrofit client (bearer token)
            assertEquals("1042", BaseSharePref.getValue(context, BaseSharePref.USER_ID))
            scenario.onActivity { assertEquals("token-1042", it.bearerToken) }
        }
    }
}
