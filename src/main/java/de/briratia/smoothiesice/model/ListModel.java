package de.briratia.smoothiesice.model;

import java.io.Serializable;

/**
 * This model class will be the parent class for all items shown in the listview.
 */
public class ListModel implements Serializable {}
