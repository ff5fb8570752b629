package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * Stand-in for the Cocos2d-x JS template's activity, which adds nothing to the engine's here.
 */
public class AppActivity extends Cocos2dxActivity {}
