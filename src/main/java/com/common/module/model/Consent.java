package com.common.module.model;

/** Gson model of the consent server's answer; held in StaticData.consent. */
public class Consent {
}
