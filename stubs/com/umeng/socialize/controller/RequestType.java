// Stand-in for Umeng social share's request type.
package com.umeng.socialize.controller;

public enum RequestType {
	SOCIAL
}
