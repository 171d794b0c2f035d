/*
 * Wraps a single Retrofit call into a Flow of BaseState and drives UI feedback through a listener.
 * asFlow checks the listener's connectivity flag and shows the loader and shimmer if configured.
 * It then runs fetchData on the IO dispatcher, emits one success or error state and hides the
 * feedback. The catch step turns thrown exceptions into an error state and also resets the
 * feedback. Each collection repeats the whole call.
 */
package payment.app.common.cnetwork

import java.net.SocketException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import payment.app.common.clistner.BaseRepoListener
import payment.app.common.clistner.networkConnected
import payment.app.common.cmodel.BaseState
import payment.app.common.cutils.checkApiCode
import payment.app.common.cutils.convertErrorBody
import payment.app.common.cutils.Print
import retrofit2.Response

/**
 * Subclasses supply only fetchData; showShimmer's first value turns the shimmer on, and its second
 * is the view id passed to every shimmer call.
 */
abstract class NetworkBoundRepository<RESULT>(
    private var iRepositoryListener: BaseRepoListener?,
    private val isShowProgress: Boolean = false,
    private val showShimmer: Pair<Boolean, String> = Pair(false, "none")
) {
    fun asFlow(): Flow<BaseState<RESULT>> = flow {
        iRepositoryListener?.let { notNullListener ->
            when (notNullListener.isNetworkConnected) {
                false -> {}
                true -> {
                    /*Progress*/
                        if (isShowProgress)
                            iRepositoryListener?.showLoader()
                    /*ShimmerLoader*/
                        if (showShimmer.first)
                            iRepositoryListener?.shimmer(
                                state = true,
                                viewId = showShimmer.second
                            )

                    /*Fetch Data*/
                    val apiResponse = withContext(Dispatchers.IO) { fetchData() }
                    when {
                        // A failed HTTP response and a successful one whose code checkApiCode
                        // rejects both take the error branch.
                        apiResponse.isSuccessful && checkApiCode(apiResponse.code()) -> {
                            // A successful response with an accepted code is assumed to carry a
                            // body; a null body throws here and is handled by catch, which emits
                            // an error state.
                            val body = apiResponse.body()!!
                            Print.log("Api Success = > $body")
                            emit(BaseState.success(body))
                        }
                        else -> {
                            val response = apiResponse.errorBody().convertErrorBody()
                            Print.log("Api Error  = > ${response?.message}")
                            iRepositoryListener!!.showErrorMessage(response?.message.toString())
                            // If the error body cannot be converted, the message passed on is the
                            // text "null".
                            emit(BaseState.error(response?.message.toString()))
                        }
                    }
                    /*Hide Loader*/
                        iRepositoryListener?.hideLoader()
                        // This runs whether or not the loader or shimmer was shown.
                        iRepositoryListener?.shimmer(state = false, viewId = showShimmer.second)
                }
            }
        }
    }.catch { e ->
        if (e is SocketException) {
            Print.log("SocketException : ${e.message}")
            // Only socket failures report the connection as lost through the shared
            // networkConnected callback.
            networkConnected?.invoke(false)
        }
        // Any exception ends the flow with an error state after the loader and shimmer are reset.
        iRepositoryListener?.hideLoader()
        iRepositoryListener?.shimmer(state = false, viewId = showShimmer.second)
        Print.log("Exception => (NetworkBoundRepository) : $e")
        Print.log("Exception => (NetworkBoundRepository) Message : ${e.message}")
        e.printStackTrace()
        emit(BaseState.error(e.message.toString()))
    }
    /**
     * Called once per collection, on Dispatchers.IO.
     */
    protected abstract suspend fun fetchData(): Response<RESULT>
}
