/*
 * Declares no callbacks of its own; it only is a GameUBaseListener.
 */
package com.game.usdk.listener;

public interface GameUInitListener extends GameUBaseListener {
}
