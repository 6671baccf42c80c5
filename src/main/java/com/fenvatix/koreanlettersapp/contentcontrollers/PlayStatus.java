package com.fenvatix.koreanlettersapp.contentcontrollers;

// collection of the playing status of the letter, to guide the animation
public enum PlayStatus
{
    /**
     * No sequence is running. Callbacks in this state do nothing.
     */
    None,

    Picture_Start,
    Picture_2_Each_Letter,
    Picture_3_Word,

    Letter_Start,
    Letter_Whole,
    Letter_Split_Start,
    Letter_Split_1_Consonant,
    Letter_Split_2_Vowel,
    Letter_Split_3_Whole;

}
