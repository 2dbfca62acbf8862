/*
 * Node of a tree that holds one next number and, for each hit and blow count, a link to the node
 * to use after that count. Links start null and are filled only through the setters. A caller
 * walks the tree by reading the getter that matches the count just scored and then taking that
 * node's number.
 */
package jp.evteren.hitandblow.adapter.data;

/**
 * 次の数と、結果ごとの次データを保持するクラス
 * 
 *
 */
public class NextNumberData {

    /**
     * Set once by the constructor; there is no setter, so a node's number never changes.
     */
    private String nextNumber;

    /**
     * Only the counts listed here have a link. There is no field for four hits or for three hits
     * with one blow, so such a result has no next node.
     */
    private NextNumberData hit3blow0;

    private NextNumberData hit2blow2;
    private NextNumberData hit2blow1;
    private NextNumberData hit2blow0;

    private NextNumberData hit1blow3;
    private NextNumberData hit1blow2;
    private NextNumberData hit1blow1;
    private NextNumberData hit1blow0;

    /**
     * Null until set; a null getter result means no next node is stored for that count.
     */
    private NextNumberData hit0blow4;
    private NextNumberData hit0blow3;
    private NextNumberData hit0blow2;
    private NextNumberData hit0blow1;
    private NextNumberData hit0blow0;

    public NextNumberData(String num) {
		this.nextNumber = num;
	}

	public String getNextNumber() {
		return nextNumber;
	}

    public NextNumberData getHit3blow0() {
		return hit3blow0;
	}

	public void setHit3blow0(NextNumberData hit3blow0) {
		this.hit3blow0 = hit3blow0;
	}

	public NextNumberData getHit2blow2() {
		return hit2blow2;
	}

	public void setHit2blow2(NextNumberData hit2blow2) {
		this.hit2blow2 = hit2blow2;
	}

	public NextNumberData getHit2blow1() {
		return hit2blow1;
	}

	public void setHit2blow1(NextNumberData hit2blow1) {
		this.hit2blow1 = hit2blow1;
	}

	public NextNumberData getHit2blow0() {
		return hit2blow0;
	}

	public void setHit2blow0(NextNumberData hit2blow0) {
		this.hit2blow0 = hit2blow0;
	}

	public NextNumberData getHit1blow3() {
		return hit1blow3;
	}

	public void setHit1blow3(NextNumberData hit1blow3) {
		this.hit1blow3 = hit1blow3;
	}

	public NextNumberData getHit1blow2() {
		return hit1blow2;
	}

	public void setHit1blow2(NextNumberData hit1blow2) {
		this.hit1blow2 = hit1blow2;
	}

	public NextNumberData getHit1blow1() {
		return hit1blow1;
	}

	public void setHit1blow1(NextNumberData hit1blow1) {
		this.hit1blow1 = hit1blow1;
	}

	public NextNumberData getHit1blow0() {
		return hit1blow0;
	}

	public void setHit1blow0(NextNumberData hit1blow0) {
		this.hit1blow0 = hit1blow0;
	}

	public NextNumberData getHit0blow4() {
		return hit0blow4;
	}

	public void setHit0blow4(NextNumberData hit0blow4) {
		this.hit0blow4 = hit0blow4;
	}

	public NextNumberData getHit0blow3() {
		return hit0blow3;
	}

	public void setHit0blow3(NextNumberData hit0blow3) {
		this.hit0blow3 = hit0blow3;
	}

	public NextNumberData getHit0blow2() {
		return hit0blow2;
	}

	public void setHit0blow2(NextNumberData hit0blow2) {
		this.hit0blow2 = hit0blow2;
	}

	public NextNumberData getHit0blow1() {
		return hit0blow1;
	}

	public void setHit0blow1(NextNumberData hit0blow1) {
		this.hit0blow1 = hit0blow1;
	}

	public NextNumberData getHit0blow0() {
		return hit0blow0;
	}

	public void setHit0blow0(NextNumberData hit0blow0) {
		this.hit0blow0 = hit0blow0;
	}
}
