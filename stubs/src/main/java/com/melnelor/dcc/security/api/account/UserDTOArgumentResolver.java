// Stand-in for the platform's sign-in, which is not rebuilt: the acting user of a controller
// method is taken, unchecked, from the request headers userId and userName.
package com.melnelor.dcc.security.api.account;

import com.melnelor.bdf.util.format.Parse;

import org.springframework.core.MethodParameter;
import org.springframework.web.bind.support.WebDataBinderFactory;
import org.springframework.web.context.request.NativeWebRequest;
import org.springframework.web.method.support.HandlerMethodArgumentResolver;
import org.springframework.web.method.support.ModelAndViewContainer;

public class UserDTOArgumentResolver implements HandlerMethodArgumentResolver {
    @Override
    public boolean supportsParameter(MethodParameter parameter) {
        return UserDTO.class.equals(parameter.getParameterType());
    }

    @Override
    public Object resolveArgument(MethodParameter parameter, ModelAndViewContainer mavContainer,
                                  NativeWebRequest webRequest, WebDataBinderFactory binderFactory) {
        UserDTO user = new UserDTO();
        user.setId(Parse.getInteger(webRequest.getHeader("userId"), null));
        user.setUserName(webRequest.getHeader("userName"));
        return user;
    }
}
