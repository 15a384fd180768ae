/*
 * Empty class with no fields or methods; instances carry no data.
 */
package com.evribex.evribex.event;

public class Event {

}
