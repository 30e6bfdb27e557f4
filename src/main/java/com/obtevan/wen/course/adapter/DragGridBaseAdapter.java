/*
 * Operations a dragging grid calls to move and hide cells.
 */
package com.obtevan.wen.course.adapter;

public interface DragGridBaseAdapter {  
	public void reorderItems(int oldPosition, int newPosition); 

	public void setHideItem(int hidePosition);   
}
