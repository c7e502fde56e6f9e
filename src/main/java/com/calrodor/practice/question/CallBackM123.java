/*
 * Receives the id of the M123 row whose radio was clicked.
 */
package com.calrodor.practice.question;

interface CallBackM123 {
	void callback(int id);

}
