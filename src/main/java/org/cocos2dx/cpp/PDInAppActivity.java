package org.cocos2dx.cpp;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The superclass of PDBoxActivity: the game's Cocos2d-x activity.
 */
public class PDInAppActivity extends Cocos2dxActivity {
}
