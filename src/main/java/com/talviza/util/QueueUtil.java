/*
 * Fixed-size circular queue that uses null slots to mark free space. head is the oldest element
 * and tail the newest, not the next free slot. For that reason put rejects null, and all size
 * slots can hold elements.
 */
package com.talviza.util;

import java.util.Arrays;

public class QueueUtil {
    private int head = 0;
    private int tail = 0;
    private int size = 0;
    private Object[] queue;

    public QueueUtil(int size) {
        if(size <= 0){
            throw new RuntimeException(new StringBuffer().append("队列的大小须大于0: ").append(size).toString());
        }

        this.size = size;

        this.queue = new Object[this.size];
    }

    /**
     * 返回队列头部的元素并删除该元素
     */
    public Object get() {
        if(isEmpty()){
            return null;
        }

        int currentHeadIndex = this.head;
        Object currentHeadObject = this.queue[this.head];
        this.queue[currentHeadIndex] = null;

        // When the last element is taken, head stays equal to tail, so the next put finds the tail
        // slot empty and fills it without moving tail.
        if(this.head != this.tail){
            this.head = next(currentHeadIndex);
        }

        return currentHeadObject;
    }

    /**
     * 加新元素到尾部
     */
    public void put(Object obj) {
        if(obj==null){
            throw new RuntimeException("新元素为null");
        }

        if(isFull()){
            throw new RuntimeException("队列已满");
        }

        // The tail slot is empty only when the queue is empty. For example, after put A and put B
        // on a new queue, A sits at 0, B sits at 1 and tail is 1.
        if(queue[this.tail]==null){
            queue[this.tail] = obj;
            return;
        }

        this.queue[next(this.tail)] = obj;

        this.tail = next(this.tail);
    }

    public boolean isEmpty(){
        if(queue[head]==null){
            return true;
        }

        return false;
    }

    public boolean isFull(){
        if(queue[this.tail]==null){
            return false;
        }
        
        // next(tail) is head when every slot is filled, so both slots being set means full. With
        // size 1, a single element fills the queue.
        if(this.queue[next(this.tail)]==null){
            return false;
        }

        return true;
    }

    private int next(int index) {
        return (index + 1) % size;
    }

    public String toString(){
        StringBuffer sb = new StringBuffer();

        sb.append(new StringBuffer("head : ").append(head).toString());
        sb.append(new StringBuffer("tail : ").append(tail).toString());
        sb.append(new StringBuffer("size : ").append(size).toString());
        // The parts are joined without separators.
        sb.append(new StringBuffer("queue : ").append(Arrays.asList(queue)).toString());

        return sb.toString();
    }

    public Object[] getQueue(){
        return this.queue;
    }

    public static void main(String[] args) {
    }
}
