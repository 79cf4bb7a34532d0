// Stands in for ActiveAndroid (not served here): the base class of the tables described with
// @Table and @Column.
package com.activeandroid;

public abstract class Model {
}
