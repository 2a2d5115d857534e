/*
 * Declares the screen contract that receives debug log entries and tab titles.
 */
package com.ralvidor.babyinside.mvp.view

import com.ralvidor.babyinside.data.model.debug.DebugLog

interface DebugLogsView : BaseMvpView {
    fun setLogs(logs: List<DebugLog>)

    fun setTabs(tabs: List<String>)
}
