/*
 * Qualifier that picks out one repository binding during dependency injection.
 */
package payment.app.moneytransfer.di.qualifier

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class DmtBaseRepository
