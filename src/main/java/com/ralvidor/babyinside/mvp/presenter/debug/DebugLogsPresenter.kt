/*
 * Shows log files as tabs: the first attach sets the interstitial and banner tabs, and each
 * selection loads that file's lines in presenterScope.
 */
package com.ralvidor.babyinside.mvp.presenter.debug

import com.ralvidor.babyinside.data.model.debug.DebugConstants
import com.ralvidor.babyinside.data.repository.DebugLogsRepository
import com.ralvidor.babyinside.mvp.view.DebugLogsView
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import moxy.MvpPresenter
import moxy.presenterScope

/**
 * The ad loaders' logs, one tab per log file.
 */
class DebugLogsPresenter(
    private val logsRepository: DebugLogsRepository
) : MvpPresenter<DebugLogsView>() {

    /**
     * The running load; the next selection cancels it, so an older, slower load cannot show its
     * logs over the newer tab.
     */
    private var loadJob: Job? = null

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setTabs(listOf(DebugConstants.INTERSTITIAL, DebugConstants.BANNER))
    }

    /**
     * The tab title is the name of its log file.
     */
    fun onTabSelected(logFileName: String) {
        loadJob?.cancel()
        loadJob = presenterScope.launch {
            // A failed read is printed and shows as an empty list.
            val logs = runCatching { logsRepository.getLogs(logFileName) }
                .onFailure { it.printStackTrace() }
                .getOrDefault(emptyList())
            viewState.setLogs(logs)
        }
    }
}
