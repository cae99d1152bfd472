/*
 * Declares an empty class with no members or behaviour.
 */
package com.peltenor.onlineelectricitybillmanager.ui.widget

class Widget
