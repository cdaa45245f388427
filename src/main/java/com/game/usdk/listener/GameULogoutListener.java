/*
 * Carries no methods; it marks a type as a GameUBaseListener.
 */
package com.game.usdk.listener;

public interface GameULogoutListener extends GameUBaseListener {
}
