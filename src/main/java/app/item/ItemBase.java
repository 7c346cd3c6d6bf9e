/*
 * Fixes GenericBase's type parameter to Item, for item classes to extend.
 */
package app.item;

import app.data.GenericBase;

public abstract class ItemBase extends GenericBase<Item> {

}
