/*
 * Builds a fresh Config over the application context on each access.
 */
package com.dalronex.screensharing.extensions

import android.content.Context
import com.dalronex.screensharing.helpers.Config

val Context.config: Config get() = Config(applicationContext)
