package com.calrodor.core.actors;

public class Question{

	public enum QuestionType{
		Sentence,Normal
	}
	
	/**
	 * Package-private, so only classes in com.calrodor.core.actors can read or set it.
	 */
	QuestionType type;
	
	
}
