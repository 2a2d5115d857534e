/*
 * Base for receivers that act only while the app is in Pregnancy mode.
 */
package com.ralvidor.babyinside.platform.broadcast.base

import com.ralvidor.babyinside.data.model.baby.AppMode

abstract class PregnancyBroadcastReceiver : BaseBroadcastReceiver(AppMode.Pregnancy)
