package com.prirevo.lib_modules.ui.act;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common superclass of the lib_modules screens (PassAct, CameraAct, DocumentViewerAct,
 * OtherAppsAct). It is a FragmentActivity and LifecycleOwner, as BiometricPrompt and CameraView
 * need.
 */
public class ModulesBaseAct extends AppCompatActivity {
}
