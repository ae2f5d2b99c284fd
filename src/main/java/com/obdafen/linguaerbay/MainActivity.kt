package com.obdafen.linguaerbay

import a.a_2

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.O_2

import app.ContentLambda

import c.H
import c.I
import c.p_2
import c.q_2
import c.r_2
import c.s_2
import c.t_2

import z0.a0_2

class MainActivity  : Hilt_MainActivity() 
{

     final override fun onCreate(savedInstanceState: Bundle?) {
        val defaultLightScrim = p_2.a
        val detectDarkMode = H.s
        val lightScrim = I(0, 0, detectDarkMode)
        val darkScrim = I(p_2.a, p_2.b, detectDarkMode)
        val view = window.decorView
        // Both flags come from the same call on the same resources, so they always match.
        val shouldDarkStatusBars = detectDarkMode.invoke(view.resources) as Boolean
        val shouldDarkNavBars = detectDarkMode.invoke(view.resources) as Boolean
        // The first matching branch wins: API 30 and above get t_2, 29 gets s_2, 28 gets r_2, and
        // older versions get q_2.
        val controller: q_2 = when {
            Build.VERSION.SDK_INT >= 30 -> t_2()
            Build.VERSION.SDK_INT >= 29 -> s_2()
            Build.VERSION.SDK_INT >= 28 -> r_2()
            else -> q_2()
        }
        controller.b(lightScrim, darkScrim, window, view, shouldDarkStatusBars, shouldDarkNavBars)
        controller.a(window)
        super.onCreate(savedInstanceState)
        a_2.v(window, false)
        val incoming = intent?.data?.let { uri ->
            if (uri.scheme == "vocabdaily" && uri.host == "word")
                uri.lastPathSegment?.toIntOrNull()
            else null
        }
        val content = W.a_2(520397819, ContentLambda(incoming, 0), true)
        val layoutParams = d.c_2.a
        // Reuse the compose root view if the content view already holds one
        val existingChild = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
        val existingComposeView = existingChild as? a0_2
        if (existingComposeView != null) {
            existingComposeView.setParentCompositionContext(null)
            existingComposeView.setContent(content)
        } else {
            val composeView = a0_2(this)
            composeView.setParentCompositionContext(null)
            composeView.setContent(content)
            val decorView = window.decorView
            // Each owner is attached only if it is missing, so owners already set on the decor
            // view are kept.
            if (O_2.g(decorView) == null) {
                O_2.l(decorView, this)
            }
            if (O_2.h(decorView) == null) {
                O_2.m(decorView, this)
            }
            if (a_2.p(decorView) == null) {
                a_2.u(decorView, this)
            }
            setContentView(composeView, d.c_2.a)
        }
    }
}
