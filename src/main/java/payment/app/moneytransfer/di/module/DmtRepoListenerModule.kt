/*
 * Dagger module that binds MoneyTransferActivity as the singleton BaseRepoListener, so any
 * injection of BaseRepoListener receives that activity from the graph.
 */
package payment.app.moneytransfer.di.module

import dagger.Binds
import dagger.Module
import javax.inject.Singleton
import payment.app.common.clistner.BaseRepoListener
import payment.app.moneytransfer.MoneyTransferActivity

@Module
abstract class DmtRepoListenerModule {

    @Binds
    @Singleton
    abstract fun provideBaseRepoListener(mainActivity: MoneyTransferActivity): BaseRepoListener
}
