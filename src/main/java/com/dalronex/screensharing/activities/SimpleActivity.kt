/*
 * An AppCompatActivity base that the app's screens extend, adding nothing.
 */
package com.dalronex.screensharing.activities

import androidx.appcompat.app.AppCompatActivity

open class SimpleActivity : AppCompatActivity()
