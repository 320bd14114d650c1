/*
 * An empty class with no fields or methods of its own.
 */
package com.bm.ttv.model.bean;

public class SettingHelpBean {
}
