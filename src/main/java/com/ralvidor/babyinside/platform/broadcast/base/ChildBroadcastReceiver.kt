/*
 * Base for receivers that act only while the app is in Baby mode.
 */
package com.ralvidor.babyinside.platform.broadcast.base

import com.ralvidor.babyinside.data.model.baby.AppMode

abstract class ChildBroadcastReceiver : BaseBroadcastReceiver(AppMode.Baby)
